/*
 * Logs a failed remote-config fetch as a coroutine lambda: invoke casts its first argument to
 * String, create copies it into remoteKey on a new instance, and invokeSuspend writes it to the
 * error log under the tag SessionConfigFetcher.
 */
package app.session;

import functions.CoroutineFunction;

import coroutines.Continuation;

import continuation.ContinuationImpl;

import kotlin.ResultKt;

import lang.Unit;

import android.util.Log;

public final class SessionConfigFetchCoroutine extends ContinuationImpl implements CoroutineFunction {

  // Captured argument of the lambda.
  public Object remoteKey;

  public SessionConfigFetchCoroutine(int i, Continuation continuation) {
      super(i, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
      // A first argument that is not a String throws ClassCastException here, before anything is
      // logged.
      SessionConfigFetchCoroutine create = (SessionConfigFetchCoroutine) create((Continuation) obj2, (String) obj);
      Unit unit = Unit.INSTANCE;
      create.invokeSuspend(unit);
      return unit;
  }

  @Override
  public final Continuation create(Continuation continuation, Object obj) {
      SessionConfigFetchCoroutine sessionConfigFetchCoroutine = new SessionConfigFetchCoroutine(2, continuation);
      sessionConfigFetchCoroutine.remoteKey = obj;
      return sessionConfigFetchCoroutine;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
      ResultKt.throwOnFailure(obj);
      // A null remoteKey is logged as the text "null", because string concatenation converts it.
      Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + (String) this.remoteKey);
      return Unit.INSTANCE;
  }
}

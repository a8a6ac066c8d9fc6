/*
 * Resume point for SessionDataStore.update: on resume it saves the incoming result, flags
 * resumeState and calls update again with null for both leading arguments and itself as the
 * continuation.
 */
package app.session;

import continuation.BaseContinuationImpl;

public final class SessionUpdateContinuation extends BaseContinuationImpl {
  public Object result;
  // Coroutine label; the sign bit marks a resumed call.
  public int resumeState;
  public final SessionDataStore store;

  public SessionUpdateContinuation(SessionDataStore dataStore, BaseContinuationImpl cont) {
      super(cont);
      this.store = dataStore;
  }

  @Override
  public final Object invokeSuspend(Object result) {
      this.result = result;
      // The flag is set before re-entering update, so update sees it on entry.
      this.resumeState |= Integer.MIN_VALUE;
      return this.store.update(null, null, this);
  }
}

/*
 * Writes one value into a MutablePreferences snapshot and commits it to a SessionDataStore, as a
 * two-argument coroutine lambda. invoke builds a fresh copy through create, which carries over the
 * value, key and store and binds the preferences passed in, then runs invokeSuspend directly with
 * Unit. The set and the remove branch both end with SessionDataStore.commit on the same snapshot.
 */
package app.session;

import functions.CoroutineFunction;

import coroutines.Continuation;

import continuation.ContinuationImpl;

import kotlin.ResultKt;

import lang.Unit;

import runtime.KotlinIntrinsics;

import preferences.MutablePreferences;
import preferences.PreferencesKey;

public final class PreferenceUpdateCoroutine extends ContinuationImpl implements CoroutineFunction {

  // Captured argument of the lambda.
  public Object preferences;

  public final SessionDataStore dataStore;
  public final Object value;
  public final PreferencesKey key;

  public PreferenceUpdateCoroutine(Object obj, PreferencesKey preferencesKey, SessionDataStore dataStore, Continuation continuation) {
    // Arity 2 matches invoke, which takes the preferences and the continuation.
    super(2, continuation);
    this.dataStore = dataStore;
      this.value = obj;
    this.key = preferencesKey;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
      // The first argument must be a MutablePreferences and the second a Continuation; other types
      // fail here with ClassCastException.
      PreferenceUpdateCoroutine create = (PreferenceUpdateCoroutine) create((Continuation) obj2, (MutablePreferences) obj);
      Unit unit = Unit.INSTANCE;
      // The result of invokeSuspend is dropped, so invoke returns Unit whatever the body returns.
      create.invokeSuspend(unit);
      return unit;
  }

  @Override
  public final Continuation create(Continuation continuation, Object obj) {
      PreferencesKey preferencesKey = this.key;
      SessionDataStore sessionDataStore = this.dataStore;
      PreferenceUpdateCoroutine preferenceUpdater = new PreferenceUpdateCoroutine(this.value, preferencesKey, sessionDataStore, continuation);
      preferenceUpdater.preferences = obj;
      return preferenceUpdater;
      }

  @Override
  public final Object invokeSuspend(Object obj) {
      // Rethrows if the resume value carries a failure, before any preference is touched.
      ResultKt.throwOnFailure(obj);
      MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
      PreferencesKey preferencesKey = this.key;
      Object obj2 = this.value;
      // A null value removes the key.
      if (obj2 != null) {
          mutablePreferences.getClass();
          KotlinIntrinsics.checkNotNullParameter("key", preferencesKey);
          mutablePreferences.set(preferencesKey, obj2);
      } else {
          mutablePreferences.getClass();
          KotlinIntrinsics.checkNotNullParameter("key", preferencesKey);
          // The remove path checks the frozen flag itself and throws rather than change a snapshot
          // that has been frozen.
          if (mutablePreferences.frozen.get()) {
              throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
          }
          mutablePreferences.values.remove(preferencesKey);
      }
      // Commit runs after either branch, so a removal is stored the same way as a write.
      SessionDataStore.commit(this.dataStore, mutablePreferences);
      return Unit.INSTANCE;
  }
}

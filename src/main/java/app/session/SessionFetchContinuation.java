/*
 * Resume point for ActivityComponent.fetch: on resume it stores the incoming result, flags
 * resumeState and calls fetch again with itself, so fetch receives the same object that carries
 * its label and fields.
 */
package app.session;

import subscription.Subscription;

import continuation.BaseContinuationImpl;

public final class SessionFetchContinuation extends BaseContinuationImpl {

  // Coroutine label; the sign bit marks a resumed call.
  public int resumeState;
  public Object lastValue;

  public final ActivityComponent fetcher;
  public Object result;
  public Subscription owner;

  public SessionFetchContinuation(ActivityComponent activityComponent, BaseContinuationImpl baseContinuationImpl) {
    super(baseContinuationImpl);
    this.fetcher = activityComponent;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The flag is set before re-entering fetch, so fetch sees it on entry.
    this.resumeState |= Integer.MIN_VALUE;
    return this.fetcher.fetch(this);
  }
}

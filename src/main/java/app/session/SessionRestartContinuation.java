/*
 * Resume point for SessionRestarter.step: on resume it stores the incoming result, flags
 * resumeState and re-enters step with itself; nextStep is not written in this class.
 */
package app.session;

import continuation.BaseContinuationImpl;

public final class SessionRestartContinuation extends BaseContinuationImpl {
  public final SessionRestarter stepper;
  public SessionRestarter nextStep;
  public Object result;
  // Coroutine label; the sign bit marks a resumed call.
  public int resumeState;

  public SessionRestartContinuation(SessionRestarter manager, BaseContinuationImpl baseContinuation) {
    super(baseContinuation);
    this.stepper = manager;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The flag is set before re-entering step, so step sees it on entry.
    this.resumeState |= Integer.MIN_VALUE;
    return this.stepper.step(this);
  }
}

package app.sun2;

import lang.Result;

import intrinsics.CoroutineSingletons;

import continuation.BaseContinuationImpl;

import java.io.Serializable;

/**
 * Continuation for DorlaVoRepository.load, re-entering load with itself on resume.
 */
public final class SunTimesContinuation extends BaseContinuationImpl {
  public DorlaVoRepository current;
  public final DorlaVoRepository source;
  public Object result;
  // Coroutine label; the sign bit marks a resumed call.
  public int resumeState;

  public SunTimesContinuation(DorlaVoRepository sunTimesRepository, BaseContinuationImpl baseContinuation) {
    super(baseContinuation);
    this.source = sunTimesRepository;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.resumeState |= Integer.MIN_VALUE;
    Serializable sunTimes = this.source.load(this);
    // The suspension marker passes through as is. Any other value is wrapped in a Result before it
    // is returned.
    return sunTimes == CoroutineSingletons.COROUTINE_SUSPENDED
        ? sunTimes : new Result(sunTimes);
  }
}

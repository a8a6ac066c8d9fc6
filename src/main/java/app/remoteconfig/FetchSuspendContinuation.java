/*
 * Continuation that resumes SettingsInteractor.fetch: it stores the outcome, marks its flags and
 * calls fetch again with itself. It hands back either the suspension marker or the finished value
 * wrapped in a ResultBox.
 */
package app.remoteconfig;

import coroutines.SuspendSignal;

import results.ResultBox;

import continuations.ContinuationBase;

public final class FetchSuspendContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final SettingsInteractor owner;
    public SettingsInteractor scope;
    public int stateFlags;

    public FetchSuspendContinuation(SettingsInteractor owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Sets the sign bit of the flags before calling back into the owner.
        this.stateFlags |= 0x80000000;
        outcome = this.owner.fetch(0, this);
        // The identity check against the marker separates "still waiting" from a real result.
        if(outcome == SuspendSignal.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new ResultBox(outcome);
    }
}

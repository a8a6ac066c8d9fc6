/*
 * Logs an error raised during a presenter's coroutine work to that presenter's analytics, shaped
 * as a three-argument suspend lambda. invoke builds a fresh instance for the same presenter,
 * stores the Throwable from its second argument in p$0 and runs invokeSuspend at once with Unit.
 * The first argument is never read. caseId selects the presenter type: 0 GridPresenter, 1
 * MapPresenter, 2 EditLocationPresenter, and any other value HomePresenter.
 */
package app.presenter;

import app.home.HomePresenter;
import app.location.flow.MapPresenter;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import runtime.KotlinIntrinsics;

import locationedit.EditLocationPresenter;


public final class ErrorHandlingLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   /**
    * Throwable to log. invoke sets it only on the copy it creates, just before calling
    * invokeSuspend, which reads it.
    */
   public Throwable p$0;
   public final int caseId;
   public final Object receiver;

    /**
     * Declares arity 3 to SuspendLambda and hands the caller's continuation on unchanged.
     */
    public ErrorHandlingLambda(Object basePresenter, Continuation continuation, int caseId) {
        super(3, continuation);
        this.caseId = caseId;
        this.receiver = basePresenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument is the caller's continuation, and the second is the Throwable.
        Continuation suspendContinuation = (Continuation) obj3;
        int i = this.caseId;
        Throwable th = (Throwable) obj2;
        switch (i) {
            case 0:
                // A new instance per call keeps each error in its own p$0, so overlapping calls do
                // not overwrite one another on the shared instance.
                ErrorHandlingLambda errorHandlingLambda = new ErrorHandlingLambda((GridPresenter) this.receiver, suspendContinuation, 0);
                errorHandlingLambda.p$0 = th;
                Unit unit = Unit.INSTANCE;
                // invokeSuspend never suspends, so it finishes here and Unit is returned directly
                // rather than a suspension marker.
                errorHandlingLambda.invokeSuspend(unit);
                return unit;
            case 1:
                ErrorHandlingLambda errorHandlingLambda2 = new ErrorHandlingLambda((MapPresenter) this.receiver, suspendContinuation, 1);
                errorHandlingLambda2.p$0 = th;
                Unit unit2 = Unit.INSTANCE;
                errorHandlingLambda2.invokeSuspend(unit2);
                return unit2;
            case 2:
                ErrorHandlingLambda errorHandlingLambda3 = new ErrorHandlingLambda((EditLocationPresenter) this.receiver, suspendContinuation, 2);
                errorHandlingLambda3.p$0 = th;
                Unit unit3 = Unit.INSTANCE;
                errorHandlingLambda3.invokeSuspend(unit3);
                return unit3;
            // Any caseId other than 0 to 2 builds a HomePresenter copy with caseId 3.
            default:
                ErrorHandlingLambda errorHandlingLambda4 = new ErrorHandlingLambda((HomePresenter) this.receiver, suspendContinuation, 3);
                errorHandlingLambda4.p$0 = th;
                Unit unit4 = Unit.INSTANCE;
                errorHandlingLambda4.invokeSuspend(unit4);
                return unit4;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseId) {
            case 0:
                // Unit is not a failure result, so this check passes on the path from invoke. A
                // failed result would be rethrown here before anything is logged.
                ResultKt.throwOnFailure(obj);
                Throwable th = this.p$0;
                GridPresenter gridPresenter = (GridPresenter) this.receiver;
                // getClass() forces a NullPointerException if receiver is null, before analytics
                // is reached.
                gridPresenter.getClass();
                // Throws if p$0 is null, as it is on an instance that invoke did not prepare.
                KotlinIntrinsics.checkNotNullParameter("throwable", th);
                gridPresenter.analytics.logError(th);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                Throwable th2 = this.p$0;
                MapPresenter mapPresenter = (MapPresenter) this.receiver;
                KotlinIntrinsics.checkNotNullParameter("throwable", th2);
                mapPresenter.analytics.logError(th2);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                Throwable th3 = this.p$0;
                EditLocationPresenter editLocationPresenter = (EditLocationPresenter) this.receiver;
                KotlinIntrinsics.checkNotNullParameter("throwable", th3);
                editLocationPresenter.analytics.logError(th3);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                Throwable th4 = this.p$0;
                HomePresenter homePresenter = (HomePresenter) this.receiver;
                // Same null check on the presenter as in case 0.
                homePresenter.getClass();
                KotlinIntrinsics.checkNotNullParameter("throwable", th4);
                homePresenter.analytics.logError(th4);
                return Unit.INSTANCE;
        }
    }
}

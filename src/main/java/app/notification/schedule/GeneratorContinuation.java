/*
 * Holds the suspension state of NotificationGenerator.doWork between resumptions: label tracks
 * where to resume and result holds the value passed back in. invokeSuspend records that value and
 * re-enters doWork with this same frame.
 */
package app.notification.schedule;

import com.ixvivia.goldenhour.domain.tasks.workmanager.NotificationGenerator;

import coroutines.ContinuationImpl;

public final class GeneratorContinuation extends ContinuationImpl {
    public final NotificationGenerator generator;
    public int label;
    public Object result;

    public GeneratorContinuation(NotificationGenerator generator, ContinuationImpl continuation) {
        super(continuation);
        this.generator = generator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the frame as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.generator.doWork(this);
    }
}

package app.data.local;

import encoding.session.CoroutineUtils;

import continuations.Continuation;
import coroutines.ContinuationImpl;
import functions.CoroutineFunction;
import concurrent.CoroutineScope;
import core.Unit;

/**
 * Loads one task setting by id and returns the lookup wrapped in a success value.
 */
public final class TaskSettingFetcher extends ContinuationImpl implements CoroutineFunction {
    public final TaskSettingRepository repository;
    public final int taskSettingId;

    public TaskSettingFetcher(final TaskSettingRepository $repository, final int $tskSettingId, final Continuation $completion) {
        this.repository = $repository;
        this.taskSettingId = $tskSettingId;
        super(2, $completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((TaskSettingFetcher)this.create((Continuation)p2, (CoroutineScope)p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Continuation completion, final Object value) {
        return new TaskSettingFetcher(this.repository, this.taskSettingId, completion);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        // A failure passed in as the result is rethrown here, before any database access.
        CoroutineUtils.throwOnFailure($result);
        return CoroutineUtils.success(this.repository.dao.findById(this.taskSettingId));
    }
}

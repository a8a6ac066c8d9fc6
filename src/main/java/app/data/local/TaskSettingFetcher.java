/*
 * Coroutine body that looks up one task setting by its captured id through the DAO's findById and
 * returns the result passed through CoroutineUtils.success; create and invoke let the repository
 * run it under withContext.
 */
package app.data.local;


import encoding.session.CoroutineUtils;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class TaskSettingFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TaskSettingRepository repository;
    /**
     * Id passed unchanged to findById.
     */
    public final int taskSettingId;

    public TaskSettingFetcher(final TaskSettingRepository $repository, final int $tskSettingId, final Continuation $completion) {
        super(2, $completion);
        this.repository = $repository;
        this.taskSettingId = $tskSettingId;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((TaskSettingFetcher)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new TaskSettingFetcher(this.repository, this.taskSettingId, completion);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        ResultKt.throwOnFailure($result);
        // Runs on the thread that withContext chose; TaskSettingRepository.findById picks the IO
        // dispatcher.
        return CoroutineUtils.success(this.repository.dao.findById(this.taskSettingId));
    }
}

/*
 * Coroutine body that loads one location through LocationDao.getById and converts it with
 * IntentUtils.toLocationModel; LocationDataSource.getLocationById runs it on the IO dispatcher.
 */
package app.data.local;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import mapping.IntentUtils;

public final class GetLocationById extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocationDataSource this$0;
    public final int $locationId;

    public GetLocationById(LocationDataSource locationDataSource, int locationId, Continuation continuation) {
        super(2, continuation);
        this.this$0 = locationDataSource;
        this.$locationId = locationId;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each call builds a fresh instance with the same data source and id, then runs the body
        // to the end without suspending.
        return ((GetLocationById) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new GetLocationById(this.this$0, this.$locationId, continuation);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // This body adds no check of its own, so what an unknown id produces depends on getById
        // and toLocationModel.
        return IntentUtils.toLocationModel(this.this$0.dao.getById(this.$locationId));
    }
}

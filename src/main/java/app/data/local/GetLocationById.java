package app.data.local;

import Z3.u0_2;

import mapping.IntentUtils;

/**
 * Coroutine body that loads one location through dao.getById and maps it to a model.
 */
public final class GetLocationById extends R7.h_2 implements X7.p_2 {
    public final LocationDataSource this$0;
    public final int $locationId;

    public GetLocationById(LocationDataSource locationDataSource, int locationId, P7.d_2 continuation) {
        super(2, continuation);
        this.this$0 = locationDataSource;
        this.$locationId = locationId;
    }

    @Override // X7.p_2
    public final Object c(Object obj, Object continuation) {
        g8.v_2 coroutineScope = (g8.v_2) obj;
        return ((GetLocationById) i((P7.d_2) continuation, coroutineScope)).n(L7.h_2.a);
    }

    @Override // R7.h_2
    public final P7.d_2 i(P7.d_2 continuation, Object obj) {
        return new GetLocationById(this.this$0, this.$locationId, continuation);
    }

    @Override // R7.h_2
    public final Object n(Object obj) {
        u0_2.x(obj);
        // Unlike insert, update and delete, this read is not wrapped in a c()/j() pair.
        return IntentUtils.toLocationModel(this.this$0.dao.getById(this.$locationId));
    }
}

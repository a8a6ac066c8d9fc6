package app.data.local;

import Z3.u0_2;

import com.ixvivia.goldenhour.data.room.GoldenHourDatabase_Impl;

import persistence.LocationDao;

/**
 * Coroutine body that deletes one location by id and always yields unit.
 */
public final class DeleteLocation extends R7.h_2 implements X7.p_2 {
    public final LocationDataSource this$0;
    public final int $locationId;

    public DeleteLocation(LocationDataSource locationDataSource, int locationId, P7.d_2 continuation) {
        super(2, continuation);
        this.this$0 = locationDataSource;
        this.$locationId = locationId;
    }

    @Override // X7.p_2
    public final Object c(Object obj, Object continuation) {
        g8.v_2 coroutineScope = (g8.v_2) obj;
        DeleteLocation deleteLocation = (DeleteLocation) i((P7.d_2) continuation, coroutineScope);
        L7.h_2 unit = L7.h_2.a;
        // The body's result is discarded, and the caller always gets unit.
        deleteLocation.n(unit);
        return unit;
    }

    @Override // R7.h_2
    public final P7.d_2 i(P7.d_2 continuation, Object obj) {
        return new DeleteLocation(this.this$0, this.$locationId, continuation);
    }

    @Override // R7.h_2
    public final Object n(Object obj) {
        u0_2.x(obj);
        LocationDao dao = this.this$0.dao;
        D0.n_2 database = (GoldenHourDatabase_Impl) dao.database;
        database.b();
        C3.f_2 statement = (h1.h_2) dao.deleteStatement;
        J0.j compiled = statement.a();
        // The schema cascades deletes from location to task and task_setting, so when foreign keys
        // are enforced, their rows for this location go too.
        compiled.i(this.$locationId, 1);
        // The nested finally blocks make j() run if execution fails, and v(compiled) runs even if
        // j() throws.
        try {
            database.c();
            try {
                compiled.c();
                database.n();
            } finally {
                database.j();
            }
        } finally {
            statement.v(compiled);
        }
        return L7.h_2.a;
    }
}

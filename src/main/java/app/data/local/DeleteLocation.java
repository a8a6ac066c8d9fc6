/*
 * Coroutine body that deletes one location by id through the DAO's shared delete statement, inside
 * one write transaction. LocationDataSource.deleteLocation runs it on the IO dispatcher. invoke
 * builds a fresh copy through create and runs invokeSuspend once; the body has no suspension
 * point.
 */
package app.data.local;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvivia.goldenhour.data.room.GoldenHourDatabase_Impl;

import persistence.LocationDao;

public final class DeleteLocation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocationDataSource this$0;
    public final int $locationId;

    public DeleteLocation(LocationDataSource locationDataSource, int locationId, Continuation continuation) {
        super(2, continuation);
        this.this$0 = locationDataSource;
        this.$locationId = locationId;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        DeleteLocation deleteLocation = (DeleteLocation) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body's own result is dropped, so the caller always gets Unit.
        deleteLocation.invokeSuspend(unit);
        return unit;
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteLocation(this.this$0, this.$locationId, continuation);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any database work.
        ResultKt.throwOnFailure(obj);
        LocationDao dao = this.this$0.dao;
        RoomDatabase database = (GoldenHourDatabase_Impl) dao.database;
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = dao.deleteStatement;
        // The compiled statement is borrowed from the DAO and must go back through release, which
        // the outer finally guarantees even when the transaction throws.
        SupportSQLiteStatement compiled = statement.acquire();
        compiled.bindLong(1, this.$locationId);
        try {
            database.beginTransaction();
            try {
                compiled.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                // If setTransactionSuccessful was not reached, endTransaction rolls the delete
                // back.
                database.endTransaction();
            }
        } finally {
            statement.release(compiled);
        }
        return Unit.INSTANCE;
    }
}

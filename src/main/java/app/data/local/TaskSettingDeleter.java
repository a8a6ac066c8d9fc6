/*
 * Coroutine body that deletes one task_setting row through the DAO's shared delete statement
 * inside a transaction. invokeSuspend binds the captured id, runs the update-delete between
 * beginTransaction and endTransaction, and releases the statement afterwards. invoke runs that
 * body and returns Unit itself.
 */
package app.data.local;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import dao.TaskSettingDao;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

import com.ixvivia.goldenhour.data.room.GoldenHourDatabase_Impl;

public final class TaskSettingDeleter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TaskSettingRepository repository;
    /**
     * Id bound to the delete statement's first placeholder.
     */
    public final int taskSettingId;

    public TaskSettingDeleter(final TaskSettingRepository $repository, final int $tskSettingId, final Continuation $completion) {
        super(2, $completion);
        this.repository = $repository;
        this.taskSettingId = $tskSettingId;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final TaskSettingDeleter deleter = (TaskSettingDeleter)this.create((CoroutineScope)p1, (Continuation)p2);
        final Unit unit = Unit.INSTANCE;
        deleter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new TaskSettingDeleter(this.repository, this.taskSettingId, completion);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        ResultKt.throwOnFailure($result);
        final TaskSettingDao dao = this.repository.dao;
        final RoomDatabase database = (GoldenHourDatabase_Impl)dao.database;
        database.assertNotMainThread();
        final SharedSQLiteStatement deleteStatement = dao.deleteStatement;
        // The shared statement is reused across calls, so each acquire must be matched by the
        // release in the outer finally.
        final SupportSQLiteStatement statement = deleteStatement.acquire();
        statement.bindLong(1, this.taskSettingId);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Without this mark, endTransaction rolls the delete back. A throw from
                // executeUpdateDelete skips the mark and so undoes the change.
                database.setTransactionSuccessful();
            }
            finally {
                database.endTransaction();
            }
        }
        finally {
            // Release runs even when the transaction fails, which frees the statement for the next
            // delete.
            deleteStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}

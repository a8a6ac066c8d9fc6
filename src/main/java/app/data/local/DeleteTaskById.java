/*
 * Deletes one task row by its id as a coroutine body. invoke builds a fresh copy bound to the
 * given continuation through create, then runs invokeSuspend, which executes the DAO's shared
 * delete statement synchronously and finishes with Unit.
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

import dao.TaskDao;

public final class DeleteTaskById extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TaskRepository source;
    public final int taskId;

    public DeleteTaskById(TaskRepository taskRepository, int taskId, Continuation continuation) {
        super(2, continuation);
        this.source = taskRepository;
        this.taskId = taskId;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        DeleteTaskById deleteTaskById = (DeleteTaskById) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is dropped and Unit is returned directly.
        deleteTaskById.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored. Only the captured repository and id carry over to the new
        // instance.
        return new DeleteTaskById(this.source, this.taskId, continuation);
    }

    // Runs the shared delete statement for the task id inside a transaction.
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        TaskDao taskDao = this.source.dao;
        RoomDatabase roomDatabase = (GoldenHourDatabase_Impl) taskDao.database;
        // Fails fast if a suspending Room transaction is active, since the blocking calls below
        // must not run inside one.
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = taskDao.deletionStatement;
        SupportSQLiteStatement supportSQLiteStatement = sharedSQLiteStatement.acquire();
        // The statement is shared, so the id is bound again after each acquire. The outer finally
        // hands it back even if the delete throws.
        supportSQLiteStatement.bindLong(1, this.taskId);
        try {
            roomDatabase.beginTransaction();
            try {
                supportSQLiteStatement.executeUpdateDelete();
                // Marking success before endTransaction commits the delete. If executeUpdateDelete
                // throws, this line is skipped and endTransaction rolls back.
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(supportSQLiteStatement);
        }
        return Unit.INSTANCE;
    }
}

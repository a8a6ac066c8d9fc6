package app.data.local;

import encoding.session.CoroutineUtils;

import continuations.Continuation;
import coroutines.ContinuationImpl;
import functions.CoroutineFunction;
import concurrent.CoroutineScope;
import core.Unit;
import dao.TaskSettingDao;
import adapter.TaskSettingDeleteStatement;
import statement.SharedStatement;
import sqlite.Statement;
import db.Database;

import com.ixvivia.goldenhour.data.room.GoldenHourDatabase_Impl;

/**
 * Deletes one task setting by id inside a transaction.
 */
public final class TaskSettingDeleter extends ContinuationImpl implements CoroutineFunction {
    public final TaskSettingRepository repository;
    public final int taskSettingId;

    public TaskSettingDeleter(final TaskSettingRepository $repository, final int $tskSettingId, final Continuation $completion) {
        this.repository = $repository;
        this.taskSettingId = $tskSettingId;
        super(2, $completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // invoke always returns Unit, whatever invokeSuspend yields.
        final TaskSettingDeleter deleter = (TaskSettingDeleter)this.create((Continuation)p2, (CoroutineScope)p1);
        final Unit unit = Unit.INSTANCE;
        deleter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Continuation completion, final Object value) {
        return new TaskSettingDeleter(this.repository, this.taskSettingId, completion);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        CoroutineUtils.throwOnFailure($result);
        final TaskSettingDao dao = this.repository.dao;
        final Database database = (GoldenHourDatabase_Impl)dao.__db;
        database.assertNotMainThread();
        final SharedStatement deleteStatement = (TaskSettingDeleteStatement)dao.deleteStatement;
        // The acquired statement is handed back in the outer finally, even if beginTransaction or
        // the delete throws.
        final Statement statement = deleteStatement.acquire();
        // Binds the id to the first placeholder of the shared delete statement.
        statement.bind(this.taskSettingId, 1);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Skipped when the delete throws, so endTransaction then ends without committing.
                // An id with no row deletes nothing and still commits.
                database.setTransactionSuccessful();
            }
            finally {
                database.endTransaction();
            }
        }
        finally {
            deleteStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}

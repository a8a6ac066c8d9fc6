package app.data.local;

import Z3.u0_2;

import com.ixvivia.goldenhour.data.room.GoldenHourDatabase_Impl;

import dao.TaskDao;

/**
 * Coroutine body that deletes the task with the given id. c() discards n's result and always
 * returns the unit value.
 */
public final class DeleteTaskById extends R7.h_2 implements X7.p_2 {
    public final TaskRepository source;
    public final int taskId;

    public DeleteTaskById(TaskRepository taskRepository, int taskId, P7.d_2 continuation) {
        super(2, continuation);
        this.source = taskRepository;
        this.taskId = taskId;
    }

    @Override
    public final Object c(Object scope, Object continuation) {
        g8.v_2 coroutineScope = (g8.v_2) scope;
        DeleteTaskById deleteTaskById = (DeleteTaskById) i((P7.d_2) continuation, coroutineScope);
        L7.h_2 unit = L7.h_2.a;
        deleteTaskById.n(unit);
        return unit;
    }

    @Override
    public final P7.d_2 i(P7.d_2 continuation, Object value) {
        return new DeleteTaskById(this.source, this.taskId, continuation);
    }

    // Runs the shared delete statement for the task id inside a transaction.
    @Override
    public final Object n(Object result) {
        u0_2.x(result);
        TaskDao taskDao = this.source.dao;
        D0.n_2 roomDatabase = (GoldenHourDatabase_Impl) taskDao.database;
        roomDatabase.b();
        C3.f_2 sharedSQLiteStatement = (h1.h_2) taskDao.deletionStatement;
        // The statement is fetched and bound before the outer try, so a failure in a() or i()
        // never reaches v().
        J0.j supportSQLiteStatement = sharedSQLiteStatement.a();
        supportSQLiteStatement.i(this.taskId, 1);
        try {
            roomDatabase.c();
            try {
                supportSQLiteStatement.c();
                roomDatabase.n();
            } finally {
                roomDatabase.j();
            }
        } finally {
            // Runs even if executing the statement or the transaction steps throw, so a statement
            // obtained from a() is always passed back to v().
            sharedSQLiteStatement.v(supportSQLiteStatement);
        }
        return L7.h_2.a;
    }
}

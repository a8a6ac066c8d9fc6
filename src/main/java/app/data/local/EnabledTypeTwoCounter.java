package app.data.local;

import encoding.session.CoroutineUtils;

import android.database.Cursor;

import com.ixvivia.goldenhour.data.room.GoldenHourDatabase_Impl;

import continuations.Continuation;
import coroutines.ContinuationImpl;
import functions.CoroutineFunction;
import concurrent.CoroutineScope;
import core.Unit;
import dao.TaskSettingDao;
import db.SqlQuery;
import db.Database;

/**
 * Reports whether any enabled task setting of type 2 exists.
 */
public final class EnabledTypeTwoCounter extends ContinuationImpl implements CoroutineFunction {
    public final TaskSettingRepository repository;

    public EnabledTypeTwoCounter(final TaskSettingRepository $repository, final Continuation $completion) {
        this.repository = $repository;
        super(2, $completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((EnabledTypeTwoCounter)this.create((Continuation)p2, (CoroutineScope)p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Continuation completion, final Object value) {
        return new EnabledTypeTwoCounter(this.repository, completion);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        CoroutineUtils.throwOnFailure($result);
        final TaskSettingDao dao = this.repository.dao;
        // The filter matches enabled = 1 exactly, while the loaders read any nonzero flag as
        // enabled. A row storing another nonzero value is not counted here.
        final SqlQuery query = SqlQuery.acquire("\n            SELECT\n                COUNT(*)\n            FROM task_setting\n            WHERE task_setting.type = 2 AND task_setting.enabled = 1\n            ", 0);
        final Database database = (GoldenHourDatabase_Impl)dao.__db;
        database.assertNotMainThread();
        final Cursor cursor = database.query(query, null);
        int count;
        try {
            // COUNT(*) yields one row even when nothing matches. The fallback of 0 applies only if
            // no row comes back.
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            else {
                count = 0;
            }
        }
        finally {
            cursor.close();
            query.release();
        }
        // true when at least one enabled setting of type 2 exists
        return count > 0;
    }
}

/*
 * Coroutine body that counts enabled task_setting rows of type 2 and reports whether there is at
 * least one. The repository is captured at construction, and invoke builds a fresh copy through
 * create before running invokeSuspend. invokeSuspend queries the DAO's database directly, reads
 * the single COUNT value, frees the cursor and the pooled query, and returns a Boolean.
 */
package app.data.local;

import kotlin.ResultKt;

import android.database.Cursor;

import com.ixvivia.goldenhour.data.room.GoldenHourDatabase_Impl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import dao.TaskSettingDao;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

public final class EnabledTypeTwoCounter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the DAO whose database runs the count query.
     */
    public final TaskSettingRepository repository;

    public EnabledTypeTwoCounter(final TaskSettingRepository $repository, final Continuation $completion) {
        super(2, $completion);
        this.repository = $repository;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((EnabledTypeTwoCounter)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new EnabledTypeTwoCounter(this.repository, completion);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        ResultKt.throwOnFailure($result);
        final TaskSettingDao dao = this.repository.dao;
        // Acquires a pooled query with zero bind arguments, since the type and enabled values are
        // fixed in the SQL.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n            SELECT\n                COUNT(*)\n            FROM task_setting\n            WHERE task_setting.type = 2 AND task_setting.enabled = 1\n            ", 0);
        final RoomDatabase database = (GoldenHourDatabase_Impl)dao.database;
        // Room throws here on the main thread; TaskSettingRepository.hasEnabledSettings runs this
        // body on the IO dispatcher.
        database.assertNotMainThread();
        final Cursor cursor = database.query(query, null);
        int count;
        try {
            // COUNT(*) without GROUP BY always yields one row, so the 0 fallback only covers a
            // cursor with no rows. Example: three enabled type-2 rows give 3, which is returned as
            // true.
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            else {
                count = 0;
            }
        }
        finally {
            // Runs even if reading fails, so the cursor is closed and the query goes back to
            // Room's pool.
            cursor.close();
            query.release();
        }
        // true when at least one enabled setting of type 2 exists
        return count > 0;
    }
}

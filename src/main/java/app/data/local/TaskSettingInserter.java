/*
 * Coroutine body that stores a new task setting and returns it as read back from the database.
 * invokeSuspend converts the captured model to a TaskSetting entity and inserts it inside a
 * transaction to get the new row id. After the commit, it loads that row through findById and
 * returns it passed through CoroutineUtils.success.
 */
package app.data.local;


import mapping.Preconditions;

import encoding.session.CoroutineUtils;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import dao.TaskSettingDao;
import entity.TaskSetting;
import model.TaskSettingModel;
import androidx.room.RoomDatabase;

import com.ixvivia.goldenhour.data.room.GoldenHourDatabase_Impl;

public final class TaskSettingInserter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TaskSettingModel settingModel;
    public final TaskSettingRepository repository;

    public TaskSettingInserter(final TaskSettingModel $settingModel, final TaskSettingRepository $repository, final Continuation $completion) {
        super(2, $completion);
        this.settingModel = $settingModel;
        this.repository = $repository;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((TaskSettingInserter)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new TaskSettingInserter(this.settingModel, this.repository, completion);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        ResultKt.throwOnFailure($result);
        // Conversion happens before any database access, so a failure here leaves the table
        // unchanged.
        final TaskSetting taskSetting = Preconditions.toEntity(this.settingModel);
        final TaskSettingDao dao = this.repository.dao;
        final RoomDatabase database = (GoldenHourDatabase_Impl)dao.database;
        database.assertNotMainThread();
        database.beginTransaction();
        long rowId;
        try {
            // insertAndReturnId yields the rowid of the new row, which is used below to read the
            // row back.
            rowId = dao.insertAdapter.insertAndReturnId(taskSetting);
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
        // The read-back runs after endTransaction, so it sees the committed row; the long id is
        // narrowed to int for findById.
        return CoroutineUtils.success(dao.findById((int)rowId));
    }
}

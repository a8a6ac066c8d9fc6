/*
 * Coroutine body that writes a changed task setting and returns it as stored. invokeSuspend
 * converts the captured model to a TaskSetting entity and applies it through the DAO's update
 * adapter inside a transaction. After the commit, it reloads the row by the model's id and passes
 * it through CoroutineUtils.success.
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

public final class TaskSettingUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TaskSettingModel settingModel;
    public final TaskSettingRepository repository;

    public TaskSettingUpdater(final TaskSettingModel $settingModel, final TaskSettingRepository $repository, final Continuation $completion) {
        super(2, $completion);
        this.settingModel = $settingModel;
        this.repository = $repository;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((TaskSettingUpdater)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new TaskSettingUpdater(this.settingModel, this.repository, completion);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        ResultKt.throwOnFailure($result);
        final TaskSettingModel settingModel = this.settingModel;
        // Converts before the transaction opens, so a conversion failure touches no rows.
        final TaskSetting taskSetting = Preconditions.toEntity(settingModel);
        final TaskSettingRepository repository = this.repository;
        final TaskSettingDao dao = repository.dao;
        final RoomDatabase database = (GoldenHourDatabase_Impl)dao.database;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // The adapter matches the row by the entity's primary key. Its returned count is
            // ignored, so an id with no row changes nothing and raises no error here.
            dao.updateAdapter.handle(taskSetting);
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
        // Reloads by settingModel.id after the commit, so the caller gets the stored values rather
        // than the model it passed in.
        return CoroutineUtils.success(repository.dao.findById(settingModel.id));
    }
}

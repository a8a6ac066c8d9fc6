package app.data.local;

import mapping.Preconditions;

import encoding.session.CoroutineUtils;

import continuations.Continuation;
import coroutines.ContinuationImpl;
import functions.CoroutineFunction;
import concurrent.CoroutineScope;
import core.Unit;
import dao.TaskSettingDao;
import entity.TaskSetting;
import model.TaskSettingModel;
import adapter.TaskSettingUpdateAdapter;
import db.Database;

import com.ixvivia.goldenhour.data.room.GoldenHourDatabase_Impl;

/**
 * Writes a changed task setting and returns the stored row as read back afterwards.
 */
public final class TaskSettingUpdater extends ContinuationImpl implements CoroutineFunction {
    public final TaskSettingModel settingModel;
    public final TaskSettingRepository repository;

    public TaskSettingUpdater(final TaskSettingModel $settingModel, final TaskSettingRepository $repository, final Continuation $completion) {
        this.settingModel = $settingModel;
        this.repository = $repository;
        super(2, $completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((TaskSettingUpdater)this.create((Continuation)p2, (CoroutineScope)p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Continuation completion, final Object value) {
        return new TaskSettingUpdater(this.settingModel, this.repository, completion);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        CoroutineUtils.throwOnFailure($result);
        final TaskSettingModel settingModel = this.settingModel;
        // Converted before the transaction begins, so a failing conversion writes nothing.
        final TaskSetting taskSetting = Preconditions.toEntity(settingModel);
        final TaskSettingRepository repository = this.repository;
        final TaskSettingDao dao = repository.dao;
        final Database database = (GoldenHourDatabase_Impl)dao.__db;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            ((TaskSettingUpdateAdapter)dao.updateAdapter).update(taskSetting);
            // Reached only if the update did not throw. Otherwise endTransaction ends without
            // committing.
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
        // Read back by the model's id after the transaction has ended. An id with no matching row
        // leaves the update with nothing to change.
        return CoroutineUtils.success(repository.dao.findById(settingModel.id));
    }
}

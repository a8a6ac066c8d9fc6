package app.data.local;

import app.data.entity.TaskSettingFullEntity;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import model.TaskSettingModel;

import runtime.KotlinIntrinsics;
import dao.TaskSettingDao;

public final class TaskSettingRepository {
    public final TaskSettingDao dao;

    /**
     * Fails at construction when dao is null, so later calls can use it directly.
     */
    public TaskSettingRepository(final TaskSettingDao dao) {
        super();
        KotlinIntrinsics.checkNotNullParameter("dao", dao);
        this.dao = dao;
    }

    /**
     * Every type-2 setting, enabled or not, with its location and sun phase. Runs on the IO dispatcher.
     */
    public final Object loadAllWithLocation(final Continuation<? super List<TaskSettingFullEntity>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new TaskSettingsWithLocationLoader(this, null), continuation);
    }

    /**
     * Whether any type-2 setting is enabled. Runs on the IO dispatcher.
     */
    public final Object hasEnabledSettings(final Continuation<? super Boolean> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new EnabledTypeTwoCounter(this, null), continuation);
    }

    /**
     * The setting with this id. Runs on the IO dispatcher.
     */
    public final Object findById(final int taskSettingId, final Continuation<? super TaskSettingModel> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new TaskSettingFetcher(this, taskSettingId, null), continuation);
    }

    /**
     * Stores a new setting and returns it as stored. Runs on the IO dispatcher.
     */
    public final Object insert(final TaskSettingModel setting, final Continuation<? super TaskSettingModel> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new TaskSettingInserter(setting, this, null), continuation);
    }

    /**
     * Writes a changed setting and returns it as stored. Runs on the IO dispatcher.
     */
    public final Object update(final TaskSettingModel setting, final Continuation<? super TaskSettingModel> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new TaskSettingUpdater(setting, this, null), continuation);
    }

    /**
     * Deletes the setting with this id (its tasks go with it). Runs on the IO dispatcher.
     */
    public final Object delete(final int taskSettingId, final Continuation<? super Unit> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new TaskSettingDeleter(this, taskSettingId, null), continuation);
    }
}

package app.data.local;

import app.data.entity.TaskFullEntity;
import app.data.entity.TaskRecord;
import java.util.List;

import runtime.KotlinIntrinsics;
import dao.TaskDao;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class TaskRepository {
    public final TaskDao dao;

    public TaskRepository(final TaskDao dao) {
        super();
        KotlinIntrinsics.checkNotNullParameter("dao", dao);
        this.dao = dao;
    }

    public final Object deleteTask(final int taskId, final Continuation continuation) {
        // Runs the delete on the IO dispatcher. The suspension marker is passed up unchanged; any
        // other result is replaced by Unit.
        final Object result = BuildersKt.withContext(Dispatchers.getIO(), new DeleteTaskById(this, taskId, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores a task and returns it as stored, with its setting, location and sun phase. Runs on the IO dispatcher.
     */
    public final Object insertAndLoad(final TaskRecord task, final Continuation<? super TaskFullEntity> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new InsertTaskAndLoad(task, this, null), continuation);
    }

    /**
     * Every task of a type-2 (alarm) setting. Runs on the IO dispatcher.
     */
    public final Object loadAlarmTasks(final Continuation<? super List<TaskFullEntity>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new LoadTasksOfType2(this, null), continuation);
    }

    /**
     * Every task of a setting at this location. Runs on the IO dispatcher.
     */
    public final Object loadTasksByLocation(final int locationId, final Continuation<? super List<TaskFullEntity>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new LoadTasksByLocation(this, locationId, null), continuation);
    }

    /**
     * Every task of this setting. Runs on the IO dispatcher.
     */
    public final Object loadTasksBySetting(final int taskSettingId, final Continuation<? super List<TaskFullEntity>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new TaskListLoader(this, taskSettingId, null), continuation);
    }
}

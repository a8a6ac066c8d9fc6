package app.data.local;

import checks.Intrinsics;
import dao.TaskDao;
import concurrent.Dispatchers;
import concurrent.Builders;
import coroutines.BaseContinuation;
import intrinsics.CoroutineSingletons;
import core.Unit;

public final class TaskRepository {
    public final TaskDao dao;

    public TaskRepository(final TaskDao dao) {
        super();
        Intrinsics.checkNotNullParameter("dao", dao);
        this.dao = dao;
    }

    public final Object deleteTaskById(final int taskId, final BaseContinuation continuation) {
        // Runs the delete on the IO dispatcher. The suspension marker is passed up unchanged; any
        // other result is replaced by Unit.
        final Object result = Builders.withContext(Dispatchers.IO, new DeleteTaskById(this, taskId, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}

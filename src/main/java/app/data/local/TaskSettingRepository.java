package app.data.local;

import checks.Intrinsics;
import dao.TaskSettingDao;

public final class TaskSettingRepository {
    public final TaskSettingDao dao;

    /**
     * Fails at construction when dao is null, so later calls can use it directly.
     */
    public TaskSettingRepository(final TaskSettingDao dao) {
        super();
        Intrinsics.checkNotNullParameter("dao", dao);
        this.dao = dao;
    }
}

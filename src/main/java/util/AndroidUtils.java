package util;

import app.data.entity.TaskFullEntity;
import app.data.entity.TaskRecord;

import encoding.session.CoroutineUtils;

import entity.Task;
import entity.TaskSettingWithLocation;
import entity.TaskWithDetails;

/**
 * Maps a joined task row to the model the task data source hands on.
 */
public final class AndroidUtils {
    private AndroidUtils() {
    }

    /**
     * Returns null when row is null (no row matched).
     */
    public static TaskFullEntity toModel(TaskWithDetails row) {
        if (row == null) {
            return null;
        }
        Task task = row.task;
        TaskRecord record = new TaskRecord(task.id, task.type, task.time, task.taskSettingId, task.locationId, task.sunPhaseId, task.title, task.message, task.state);
        return new TaskFullEntity(record, CoroutineUtils.success(new TaskSettingWithLocation(row.taskSetting, row.location, row.sunPhase)));
    }

    /** Rounded half up to the given number of decimals, as Double.roundTo. */
    public static double round(double value, int decimals) {
        return RoundToKt.roundTo(value, decimals);
    }
}

/*
 * Builds a task_setting row from a reminder setting model by copying its fields one for one.
 */
package mapping;

import entity.TaskSetting;

import model.TaskSettingModel;

/**
 * Maps a reminder setting model to its task_setting row.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static TaskSetting toEntity(TaskSettingModel model) {
        // The arguments must follow TaskSetting's constructor order; many neighbouring ones share
        // a type, so a swap would still compile.
        return new TaskSetting(model.id, model.type, model.locationId, model.sunPhaseId, model.useEndTime, model.name, model.monday, model.tuesday, model.wednesday, model.thursday, model.friday, model.saturday, model.sunday, model.enabled, model.notifyBefore);
    }
}

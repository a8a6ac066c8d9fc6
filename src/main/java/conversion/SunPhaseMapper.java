package conversion;

import app.data.SunEventEntity;

import entity.SunPhaseEntity;

/**
 * Maps a sun_phase row to the sun phase the data source hands on.
 */
public final class SunPhaseMapper {
    private SunPhaseMapper() {
    }

    /**
     * Returns null when entity is null (no row matched).
     */
    public static SunEventEntity toDorlaVo(SunPhaseEntity entity) {
        if (entity == null) {
            return null;
        }
        return new SunEventEntity(entity.id, entity.name, entity.color, entity.zenithStart, entity.zenithEnd);
    }
}

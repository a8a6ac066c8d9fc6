package sorting;

import app.data.SunEventEntity;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders sun phases by the position the map gives their id (kind 1, the one kind in use).
 */
public final class MapOrderComparator implements Comparator<Object> {
    public final Map<Integer, Integer> positions;
    public final int kind;

    public MapOrderComparator(Map<Integer, Integer> positions, int kind) {
        this.positions = positions;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        Integer a = this.positions.get(((SunEventEntity) first).index);
        Integer b = this.positions.get(((SunEventEntity) second).index);
        return Integer.compare(a, b);
    }
}

/*
 * Keeps the state of a suspended LocationRepository.saveLocations call, with fields for two
 * collections and an iterator alongside the owner. n re-enters saveLocations with null and this
 * object.
 */
package app.location;

import java.util.Collection;
import java.util.Iterator;

public final class LocationFlowR extends R7.c_2 {
    public LocationRepository pending;
    public Collection items;
    public Iterator iterator;
    public Collection collection;
    public Object result;
    public final LocationRepository owner;
    public int label;

    public LocationFlowR(LocationRepository locationRepository, R7.c_2 completion) {
        super(completion);
        this.owner = locationRepository;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object saveLocations = this.owner.saveLocations(null, this);
        // Only the COROUTINE_SUSPENDED marker bypasses the L7.e_2 wrapping.
        return saveLocations == Q7.a_2.COROUTINE_SUSPENDED ? saveLocations : new L7.e_2(saveLocations);
    }
}

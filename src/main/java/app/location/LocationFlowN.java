/*
 * Keeps the state of a suspended LocationRepository.findLocations call. n re-enters it with null
 * and this object.
 */
package app.location;

import java.io.Serializable;

public final class LocationFlowN extends R7.c_2 {
    public Object result;
    public final LocationRepository owner;
    public int label;

    public LocationFlowN(LocationRepository locationRepository, R7.c_2 completion) {
        super(completion);
        this.owner = locationRepository;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        Serializable findLocations = this.owner.findLocations(null, this);
        // The Serializable result is wrapped in L7.e_2 unless it is the COROUTINE_SUSPENDED
        // marker, which is returned unchanged.
        return findLocations == Q7.a_2.COROUTINE_SUSPENDED ? findLocations : new L7.e_2(findLocations);
    }
}

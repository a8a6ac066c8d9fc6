/*
 * Keeps the state of a suspended LocationRepository.listLocations call. After recording the
 * delivered value, n re-enters listLocations with false and this object.
 */
package app.location;

import java.io.Serializable;

public final class LocationFlowL extends R7.c_2 {
    public boolean flag;
    public LocationRepository pending;
    public Object result;
    public final LocationRepository owner;
    public int label;

    public LocationFlowL(LocationRepository locationRepository, R7.c_2 completion) {
        super(completion);
        this.owner = locationRepository;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        Serializable listLocations = this.owner.listLocations(false, this);
        // listLocations is typed Serializable here; only the COROUTINE_SUSPENDED marker skips the
        // L7.e_2 wrapping.
        return listLocations == Q7.a_2.COROUTINE_SUSPENDED ? listLocations : new L7.e_2(listLocations);
    }
}

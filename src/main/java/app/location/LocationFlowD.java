/*
 * Keeps the state of a suspended LocationRepository.deleteLocation call. After recording the
 * delivered value, n re-enters deleteLocation with 0 and this object.
 */
package app.location;

public final class LocationFlowD extends R7.c_2 {
    public int index;
    public LocationRepository pending;
    public Object result;
    public final LocationRepository owner;
    public int label;

    public LocationFlowD(LocationRepository locationRepository, R7.c_2 completion) {
        super(completion);
        this.owner = locationRepository;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object deleteLocation = this.owner.deleteLocation(0, this);
        // Only the COROUTINE_SUSPENDED marker is returned as is; every other result comes back
        // wrapped in L7.e_2.
        return deleteLocation == Q7.a_2.COROUTINE_SUSPENDED ? deleteLocation : new L7.e_2(deleteLocation);
    }
}

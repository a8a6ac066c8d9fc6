/*
 * Keeps the state of a suspended LocationRepository.getLocation call. n re-enters it with 0 and
 * this object.
 */
package app.location;

public final class LocationFlowJ extends R7.c_2 {
    public Object result;
    public final LocationRepository owner;
    public int label;

    public LocationFlowJ(LocationRepository locationRepository, R7.c_2 completion) {
        super(completion);
        this.owner = locationRepository;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object location = this.owner.getLocation(0, this);
        // The COROUTINE_SUSPENDED marker is returned as is, and any other result is wrapped in
        // L7.e_2.
        return location == Q7.a_2.COROUTINE_SUSPENDED ? location : new L7.e_2(location);
    }
}

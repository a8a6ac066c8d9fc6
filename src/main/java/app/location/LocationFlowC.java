/*
 * Keeps the state of a suspended LocationRepository.searchLocation call, re-entering it from n
 * with null and this object.
 */
package app.location;

public final class LocationFlowC extends R7.c_2 {
    public LocationRepository pending;
    public Object result;
    public final LocationRepository owner;
    public int label;

    public LocationFlowC(LocationRepository locationRepository, R7.c_2 completion) {
        super(completion);
        this.owner = locationRepository;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object searchLocation = this.owner.searchLocation(null, this);
        // The COROUTINE_SUSPENDED marker goes back unchanged; any other value is wrapped in L7.e_2
        // first.
        return searchLocation == Q7.a_2.COROUTINE_SUSPENDED ? searchLocation : new L7.e_2(searchLocation);
    }
}

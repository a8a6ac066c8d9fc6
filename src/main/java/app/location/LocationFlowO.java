/*
 * Keeps the state of a suspended LocationRepository.trySaveLocation call. n re-enters it with null
 * and this object.
 */
package app.location;

public final class LocationFlowO extends R7.c_2 {
    public Object result;
    public final LocationRepository owner;
    public int label;

    public LocationFlowO(LocationRepository locationRepository, R7.c_2 completion) {
        super(completion);
        this.owner = locationRepository;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object trySaveLocation = this.owner.trySaveLocation(null, this);
        // Anything other than the COROUTINE_SUSPENDED marker is wrapped in L7.e_2 before it is
        // returned.
        return trySaveLocation == Q7.a_2.COROUTINE_SUSPENDED ? trySaveLocation : new L7.e_2(trySaveLocation);
    }
}

/*
 * Keeps the state of a suspended LocationRepository.getCurrentLocation call. n re-enters it with
 * both flags false and this object.
 */
package app.location;

public final class LocationFlowF extends R7.c_2 {
    public Object result;
    public final LocationRepository owner;
    public int label;

    public LocationFlowF(LocationRepository locationRepository, R7.c_2 completion) {
        super(completion);
        this.owner = locationRepository;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object currentLocation = this.owner.getCurrentLocation(false, false, this);
        // A COROUTINE_SUSPENDED result passes through untouched; anything else is wrapped in
        // L7.e_2.
        return currentLocation == Q7.a_2.COROUTINE_SUSPENDED ? currentLocation : new L7.e_2(currentLocation);
    }
}

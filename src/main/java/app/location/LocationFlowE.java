/*
 * Keeps the state of a suspended fetchFirstLocation call. n records the delivered value and
 * re-enters the static LocationRepository.fetchFirstLocation with the owning repository and this
 * object.
 */
package app.location;

public final class LocationFlowE extends R7.c_2 {
    public Object result;
    public final LocationRepository owner;
    public int label;

    public LocationFlowE(LocationRepository locationRepository, R7.c_2 completion) {
        super(completion);
        this.owner = locationRepository;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return LocationRepository.fetchFirstLocation(this.owner, this);
    }
}

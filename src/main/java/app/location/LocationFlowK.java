/*
 * Keeps the state of a suspended LocationRepository.fetchLocation call. n records the delivered
 * value, sets the resumption bit and returns whatever fetchLocation(0, this) gives back,
 * unwrapped.
 */
package app.location;

public final class LocationFlowK extends R7.c_2 {
    public Object result;
    public final LocationRepository owner;
    public int label;

    public LocationFlowK(LocationRepository locationRepository, R7.c_2 completion) {
        super(completion);
        this.owner = locationRepository;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchLocation(0, this);
    }
}

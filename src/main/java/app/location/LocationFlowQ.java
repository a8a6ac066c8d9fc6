/*
 * Keeps the state of a suspended LocationRepository.updateLocationName call. n saves the delivered
 * value, sets the resumption bit and returns updateLocationName(false, null, this) unwrapped, with
 * this object as the last argument.
 */
package app.location;

public final class LocationFlowQ extends R7.c_2 {
    public LocationRepository pending;
    public Object result;
    public final LocationRepository owner;
    public int label;

    public LocationFlowQ(LocationRepository locationRepository, R7.c_2 completion) {
        super(completion);
        this.owner = locationRepository;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateLocationName(false, null, this);
    }
}

/*
 * Keeps the state of a suspended LocationRepository.resolveLocation call. n stores the delivered
 * value in result, flags label, then calls resolveLocation again with null and this object.
 */
package app.location;

public final class LocationFlowB extends R7.c_2 {
    public LocationRepository pending;
    public Object result;
    public int label;
    public final LocationRepository owner;

    public LocationFlowB(LocationRepository locationRepository, R7.c_2 completion) {
        super(completion);
        this.owner = locationRepository;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveLocation(null, this);
    }
}

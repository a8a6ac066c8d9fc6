/*
 * Keeps the state of a suspended LocationRepository.saveLocation call. n records the delivered
 * value, marks label as resumed and returns saveLocation(null, this) as it comes, without
 * wrapping.
 */
package app.location;

public final class LocationFlowP extends R7.c_2 {
    public Object result;
    public final LocationRepository owner;
    public int label;

    public LocationFlowP(LocationRepository locationRepository, R7.c_2 completion) {
        super(completion);
        this.owner = locationRepository;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveLocation(null, this);
    }
}

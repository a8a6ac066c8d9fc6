/*
 * Keeps the state of a suspended LocationRepository.getFirstLocation call. n stores the delivered
 * value, marks label as resumed, and hands this object back to getFirstLocation, returning its
 * result directly.
 */
package app.location;

public final class LocationFlowH extends R7.c_2 {
    public Object result;
    public final LocationRepository owner;
    public int label;

    public LocationFlowH(LocationRepository locationRepository, R7.c_2 completion) {
        super(completion);
        this.owner = locationRepository;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.getFirstLocation(this);
    }
}

/*
 * Keeps the state of a suspended LocationRepository.fetchDeviceLocation call. n saves the
 * delivered value in result, sets the resumption bit on label and re-enters fetchDeviceLocation
 * with two false flags and this object.
 */
package app.location;

public final class LocationFlowG extends R7.c_2 {
    public LocationRepository pending;
    public boolean flag;
    public Object result;
    public final LocationRepository owner;
    public int label;

    public LocationFlowG(LocationRepository locationRepository, R7.c_2 completion) {
        super(completion);
        this.owner = locationRepository;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchDeviceLocation(false, false, this);
    }
}

/*
 * Keeps the state of a suspended LocationRepository.toLocation call, with a PlaceInfo field in
 * pending. n records the delivered value and re-enters toLocation with null and this object.
 */
package app.location;

import place.PlaceInfo;

public final class LocationFlowI extends R7.c_2 {
    public PlaceInfo pending;
    public Object result;
    public final LocationRepository owner;
    public int label;

    public LocationFlowI(LocationRepository locationRepository, R7.c_2 completion) {
        super(completion);
        this.owner = locationRepository;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.toLocation(null, this);
    }
}

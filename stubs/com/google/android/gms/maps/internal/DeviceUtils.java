// Stand-in for the Google Maps SDK's loader of the map service (com.google.android.gms.maps.internal.zzca):
// hands back the proxy of the stand-in service's ICreator (Play services are never missing here).
package com.google.android.gms.maps.internal;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static MapsApi loadApi(Context context, int preferredRenderer) throws GooglePlayServicesNotAvailableException {
        return new MapsApi(new FakeMapsService.CreatorServer(), "com.google.android.gms.maps.internal.ICreator", 4);
    }
}

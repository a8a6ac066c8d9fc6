// Stand-in for the Google Maps SDK's proxy of IMapViewDelegate: the app side of calls
// to the stand-in map service (FakeMapsService), made through j5's D2/T/l3 and transaction codes.
package com.google.android.gms.maps.internal;

import android.os.IBinder;

import com.google.android.gms.internal.ads.j5;

public final class MapViewRemoteDelegate extends j5 {
    public MapViewRemoteDelegate(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}

// Stand-in for the Google Maps SDK's proxy of IGoogleMapDelegate: the app side of calls
// to the stand-in map service (FakeMapsService), made through j5's D2/T/l3 and transaction codes.
package com.google.android.gms.maps.internal;

import android.os.IBinder;

import com.google.android.gms.internal.ads.j5;

public final class MapDelegate extends j5 {
    public MapDelegate(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}

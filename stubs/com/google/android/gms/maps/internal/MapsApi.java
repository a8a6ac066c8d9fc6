// Stand-in for the Google Maps SDK's proxy of ICreator (com.google.android.gms.maps.internal.zzf), the
// entry to the map service that MapsInitializer loads: 4 the camera-update factory, 5 the bitmap
// descriptor factory, 9 the renderer loaded, 10 the SDK's initialisation with the renderer asked for.
package com.google.android.gms.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.j5;

public final class MapsApi extends j5 {
    public MapsApi(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }

    public FactoryDelegate getFactoryDelegate() throws RemoteException {
        Parcel reply = T(D2(), 4);
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder == null ? null : new FactoryDelegate(binder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 4);
    }

    public DescriptorDelegate getDescriptorDelegate() throws RemoteException {
        Parcel reply = T(D2(), 5);
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder == null ? null : new DescriptorDelegate(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate", 4);
    }
}

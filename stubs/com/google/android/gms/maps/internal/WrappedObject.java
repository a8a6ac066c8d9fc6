// Stand-in for Play services' ObjectWrapper (com.google.android.gms.dynamic.ObjectWrapper): an object
// handed to the map service as an IObjectWrapper binder.
package com.google.android.gms.maps.internal;

import android.os.IBinder;
import android.os.IInterface;

public final class WrappedObject implements IInterface {
    private final FakeMapsService.ObjectWrapper binder;

    public WrappedObject(Object value) {
        this.binder = new FakeMapsService.ObjectWrapper(value);
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}

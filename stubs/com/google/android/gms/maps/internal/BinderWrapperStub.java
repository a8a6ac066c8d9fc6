// Stand-in for the Play services IObjectWrapper stub (com.google.android.gms.dynamic.IObjectWrapper.Stub):
// turns a binder handed back by a maps delegate into its proxy.
package com.google.android.gms.maps.internal;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderWrapperStub {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    private BinderWrapperStub() {
    }

    public static BinderWrapper asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof BinderWrapper ? (BinderWrapper) local : new BinderWrapper(binder, DESCRIPTOR, 4);
    }
}

// Stand-in for the Play services client's binder proxy base (com.google.android.gms.internal.*.zza,
// which R8 named j5): the proxies of the maps delegates extend it. D2 starts a call's data with the
// interface token, T makes the call and hands back the reply, l3 makes a call without a reply.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class j5 implements IInterface {
    public final IBinder y;
    public final String z;

    public j5(IBinder remote, String descriptor, int kind) {
        this.y = remote;
        this.z = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return y;
    }

    public final Parcel D2() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(z);
        return data;
    }

    public final Parcel T(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            y.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public final void l3(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            y.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}

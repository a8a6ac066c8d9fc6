// Stand-in for the Google Maps SDK's parcel helpers (com.google.android.gms.internal.maps.zzc): how a
// delegate call writes a bundle, a parcelable or a binder into its data.
package com.google.android.gms.maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    // The class is loaded (and its loader set up) before a call writes its data.
    public static final int tag = 0;
    public static final int marker = 0;

    private ParcelUtils() {
    }

    /** A present bundle is written as 1 followed by the bundle, an absent one as 0. */
    public static void writeBundle(Parcel parcel, Bundle bundle) {
        if (bundle == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
        }
    }

    /** A present parcelable is written as 1 followed by its fields, an absent one as 0. */
    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        if (parcelable == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
        }
    }

    public static void writeStrongInterface(Parcel parcel, IInterface iface) {
        parcel.writeStrongBinder(iface == null ? null : iface.asBinder());
    }

    public static void writeBinder(Parcel parcel, IInterface iface) {
        writeStrongInterface(parcel, iface);
    }
}

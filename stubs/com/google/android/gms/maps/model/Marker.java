// Stand-in for the Google Maps SDK's com.google.android.gms.maps.model.Marker: the app's handle on a
// marker, whose calls go to its IMarkerDelegate (the stand-in map service keeps the marker).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.internal.FakeMapsService;
import com.google.android.gms.maps.internal.MarkerDelegate;

public final class Marker {
    public final Object delegate;

    public Marker(MarkerDelegate delegate) {
        this.delegate = delegate;
    }

    public LatLng getPosition() {
        try {
            MarkerDelegate remote = (MarkerDelegate) delegate;
            Parcel reply = remote.T(remote.D2(), 4);
            LatLng position = reply.readInt() != 0 ? LatLng.CREATOR.createFromParcel(reply) : null;
            reply.recycle();
            return position;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setPosition(LatLng position) {
        try {
            MarkerDelegate remote = (MarkerDelegate) delegate;
            Parcel data = remote.D2();
            data.writeInt(1);
            position.writeToParcel(data, 0);
            remote.l3(data, 3);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setTitle(String title) {
        try {
            MarkerDelegate remote = (MarkerDelegate) delegate;
            Parcel data = remote.D2();
            data.writeString(title);
            remote.l3(data, 5);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setIcon(BitmapDescriptor icon) {
        try {
            MarkerDelegate remote = (MarkerDelegate) delegate;
            Parcel data = remote.D2();
            data.writeStrongBinder(new FakeMapsService.ObjectWrapper(icon == null ? null : icon.bitmap));
            remote.l3(data, 18);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void remove() {
        try {
            MarkerDelegate remote = (MarkerDelegate) delegate;
            remote.l3(remote.D2(), 1);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private FakeMapsService.MarkerServer server() {
        return (FakeMapsService.MarkerServer) ((MarkerDelegate) delegate).y;
    }

    /** Not in the SDK: the marker's title, as the stand-in service keeps it. */
    public String getTitle() {
        return server().title;
    }

    /** Not in the SDK: the marker's image, as the stand-in service keeps it (null: the default pin). */
    public Bitmap getIconBitmap() {
        return server().icon;
    }

    /** Not in the SDK: the anchor's fractions, as the stand-in service keeps them. */
    public float getAnchorU() {
        return server().anchorU;
    }

    public float getAnchorV() {
        return server().anchorV;
    }
}

// Stand-in for the Google Maps SDK's MapView lifecycle delegate (MapView.zza): the MapView's handle on
// its IMapViewDelegate in the stand-in map service. getMapAsync wraps the app's callback in its binder
// stub (app.maps.MapCallbackStub, the SDK's IOnMapReadyCallback stub that R8 merged with the app's
// callback) and asks the delegate for the map.
package com.google.android.gms.maps.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.location.flow.MapReadyCallback;
import app.maps.MapCallbackStub;

public final class MapViewController {
    public final MapView view;
    public final Object delegate;

    public MapViewController(MapView view, MapViewRemoteDelegate delegate) {
        this.view = view;
        this.delegate = delegate;
    }

    public void onCreate(Bundle bundle) {
        call(2, bundle);
    }

    public void onStart() {
        call(10, null);
    }

    public void onResume() {
        call(3, null);
    }

    public void getMapAsync(MapReadyCallback callback) {
        try {
            MapViewRemoteDelegate remote = (MapViewRemoteDelegate) delegate;
            Parcel data = remote.D2();
            ParcelUtils.writeBinder(data, new MapCallbackStub(callback));
            remote.l3(data, 9);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /** Not in the SDK: the last lifecycle step the stand-in service was told of. */
    public String lifecycleState() {
        return ((FakeMapsService.MapViewServer) ((MapViewRemoteDelegate) delegate).y).state;
    }

    private void call(int code, Bundle bundle) {
        try {
            MapViewRemoteDelegate remote = (MapViewRemoteDelegate) delegate;
            Parcel data = remote.D2();
            if (code == 2) {
                ParcelUtils.writeBundle(data, bundle);
            }
            remote.l3(data, code);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}

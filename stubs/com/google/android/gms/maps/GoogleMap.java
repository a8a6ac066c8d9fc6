// Stand-in for the Google Maps SDK's com.google.android.gms.maps.GoogleMap (the map object that a
// MapView hands to its map-ready callback): the app's handle on the map, whose calls go to its
// IGoogleMapDelegate in the stand-in map service (FakeMapsService), which draws no tiles and keeps what
// is set so that it can be read ("Not in the SDK" accessors).
package com.google.android.gms.maps;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.internal.FakeMapsService;
import com.google.android.gms.maps.internal.MapDelegate;
import com.google.android.gms.maps.internal.MarkerDelegate;
import com.google.android.gms.maps.internal.ParcelUtils;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public final Object delegate;
    // the map's UI settings, fetched once (getUiSettings) and kept here
    public Object uiSettings;

    public GoogleMap(MapDelegate delegate) {
        this.delegate = delegate;
    }

    public Marker addMarker(MarkerOptions options) {
        try {
            MapDelegate remote = (MapDelegate) delegate;
            Parcel data = remote.D2();
            ParcelUtils.writeParcelable(data, options);
            Parcel reply = remote.T(data, 11);
            IBinder marker = reply.readStrongBinder();
            reply.recycle();
            return marker == null ? null : new Marker(new MarkerDelegate(marker, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 4));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public CameraPosition getCameraPosition() {
        try {
            MapDelegate remote = (MapDelegate) delegate;
            Parcel reply = remote.T(remote.D2(), 1);
            CameraPosition position = reply.readInt() != 0 ? CameraPosition.CREATOR.createFromParcel(reply) : null;
            reply.recycle();
            return position;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setMapType(int type) {
        try {
            MapDelegate remote = (MapDelegate) delegate;
            Parcel data = remote.D2();
            data.writeInt(type);
            remote.l3(data, 16);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private FakeMapsService.MapServer server() {
        return (FakeMapsService.MapServer) ((MapDelegate) delegate).y;
    }

    /** Not in the SDK's stand-in calls: the map type, as the stand-in service keeps it. */
    public int getMapType() {
        return server().mapType;
    }

    /** Not in the SDK: the markers now on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        List<Marker> markers = new ArrayList<>();
        for (FakeMapsService.MarkerServer marker : server().markers) {
            markers.add(new Marker(new MarkerDelegate(marker, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 4)));
        }
        return markers;
    }

    /** Not in the SDK: whether the my-location layer is on, as the stand-in service keeps it. */
    public boolean isMyLocationEnabled() {
        return server().myLocationEnabled;
    }

    /** Not in the SDK: whether buildings are shown, as the stand-in service keeps it. */
    public boolean isBuildingsEnabled() {
        return server().buildingsEnabled;
    }

    /** Not in the SDK: whether the map toolbar is on, as the stand-in service keeps it. */
    public boolean isMapToolbarEnabled() {
        return server().uiSettings.mapToolbarEnabled;
    }

    /** Not in the SDK: the style last set, or null. */
    public MapStyleOptions getMapStyle() {
        return server().style;
    }
}

// Stand-in for the map service of Google Play services, which the Google Maps SDK talks to through
// binder delegates (IMapViewDelegate, IGoogleMapDelegate, IMarkerDelegate, IUiSettingsDelegate,
// ICameraUpdateFactoryDelegate). It draws no tiles: each delegate keeps what the app sets (camera,
// markers with positions and icons, map type, style, buildings, my-location layer, toolbar) so that the
// map page runs and its result can be read. Transaction codes: see each server's handle method.
package com.google.android.gms.maps.internal;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class FakeMapsService {
    private FakeMapsService() {
    }

    /** A delegate of the service: answers the calls made to it with its interface token. */
    abstract static class Server extends Binder {
        final String descriptor;

        Server(String descriptor) {
            this.descriptor = descriptor;
            attachInterface(null, descriptor);
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code > 16777215) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(descriptor);
            if (reply != null) {
                reply.writeNoException();
            }
            return handle(code, data, reply);
        }

        abstract boolean handle(int code, Parcel data, Parcel reply) throws RemoteException;
    }

    /** The object an IObjectWrapper carries (a camera update, a marker image). */
    public static final class ObjectWrapper extends Binder {
        public final Object value;

        public ObjectWrapper(Object value) {
            this.value = value;
            attachInterface(null, BinderWrapperStub.DESCRIPTOR);
        }

        static Object unwrap(IBinder binder) {
            return binder instanceof ObjectWrapper ? ((ObjectWrapper) binder).value : null;
        }
    }

    /** A change of camera, applied to the current position by moveCamera. */
    public interface CameraChange {
        CameraPosition apply(CameraPosition current);
    }

    /** ICameraUpdateFactoryDelegate: 4 zoomTo(float), 7 newCameraPosition, 8 newLatLng; each answers an IObjectWrapper. */
    public static final class CameraUpdateFactoryServer extends Server {
        public CameraUpdateFactoryServer() {
            super("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        }

        @Override
        boolean handle(int code, Parcel data, Parcel reply) {
            CameraChange change;
            switch (code) {
                case 4: {
                    float zoom = data.readFloat();
                    change = current -> new CameraPosition(current.target, zoom, current.tilt, current.bearing);
                    break;
                }
                case 7: {
                    CameraPosition position = data.readInt() != 0 ? CameraPosition.CREATOR.createFromParcel(data) : null;
                    change = current -> position;
                    break;
                }
                case 8: {
                    LatLng target = data.readInt() != 0 ? LatLng.CREATOR.createFromParcel(data) : null;
                    change = current -> new CameraPosition(target, current.zoom, current.tilt, current.bearing);
                    break;
                }
                default:
                    return false;
            }
            reply.writeStrongBinder(new ObjectWrapper(change));
            return true;
        }
    }

    /** IMapViewDelegate: 2 onCreate, 3 onResume, 4 onPause, 5 onDestroy, 6 onLowMemory, 7 onSaveInstanceState, 9 getMapAsync, 10 onStart, 13 onStop. */
    public static final class MapViewServer extends Server {
        /** The key of the camera in the state that 7 saves and 2 restores. */
        static final String CAMERA_KEY = "camera";
        private final Handler handler = new Handler(Looper.getMainLooper());
        public final MapServer map = new MapServer();
        public String state = "initial";

        public MapViewServer() {
            super("com.google.android.gms.maps.internal.IMapViewDelegate");
        }

        @Override
        boolean handle(int code, Parcel data, Parcel reply) {
            switch (code) {
                case 2: {
                    // A map view restores its camera from the state it saved (7).
                    Bundle savedState = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    if (savedState != null) {
                        savedState.setClassLoader(CameraPosition.class.getClassLoader());
                        CameraPosition saved = savedState.getParcelable(CAMERA_KEY);
                        if (saved != null) {
                            map.camera = saved;
                        }
                    }
                    state = "created";
                    return true;
                }
                case 3:
                    state = "resumed";
                    return true;
                case 4:
                    state = "paused";
                    return true;
                case 5:
                    state = "destroyed";
                    return true;
                case 6:
                    // Low memory is accepted and does nothing here, since nothing is drawn or
                    // cached, unlike the SDK's map view, which uses this call to release memory.
                    return true;
                case 7: {
                    Bundle outState = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
                    outState.putParcelable(CAMERA_KEY, map.camera);
                    reply.writeInt(1);
                    outState.writeToParcel(reply, 0);
                    return true;
                }
                case 9: {
                    IBinder callback = data.readStrongBinder();
                    // The map is handed over on the main thread once it is ready.
                    handler.post(() -> {
                        Parcel ready = Parcel.obtain();
                        Parcel answer = Parcel.obtain();
                        try {
                            ready.writeInterfaceToken("com.google.android.gms.maps.internal.IOnMapReadyCallback");
                            ready.writeStrongBinder(map);
                            callback.transact(1, ready, answer, 0);
                            answer.readException();
                        } catch (RemoteException e) {
                            throw new IllegalStateException(e);
                        } finally {
                            ready.recycle();
                            answer.recycle();
                        }
                    });
                    return true;
                }
                case 10:
                    state = "started";
                    return true;
                case 13:
                    state = "stopped";
                    return true;
                default:
                    return false;
            }
        }
    }

    /** IGoogleMapDelegate: 1 getCameraPosition, 4 moveCamera, 11 addMarker, 14 clear, 16 setMapType, 22 setMyLocationEnabled, 25 getUiSettings, 41 setBuildingsEnabled, 91 setMapStyle, 97 setOnCameraMoveListener. */
    public static final class MapServer extends Server {
        public final List<MarkerServer> markers = new ArrayList<>();
        public final UiSettingsServer uiSettings = new UiSettingsServer();
        public CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), 2.0f, 0.0f, 0.0f);
        public int mapType = 1;
        public boolean myLocationEnabled;
        public boolean buildingsEnabled = true;
        public MapStyleOptions style;
        public IBinder cameraMoveListener;

        public MapServer() {
            super("com.google.android.gms.maps.internal.IGoogleMapDelegate");
        }

        @Override
        boolean handle(int code, Parcel data, Parcel reply) throws RemoteException {
            switch (code) {
                case 1:
                    reply.writeInt(1);
                    camera.writeToParcel(reply, 0);
                    return true;
                case 4: {
                    CameraChange change = (CameraChange) ObjectWrapper.unwrap(data.readStrongBinder());
                    camera = change.apply(camera);
                    if (cameraMoveListener != null) {
                        Parcel moved = Parcel.obtain();
                        Parcel answer = Parcel.obtain();
                        try {
                            moved.writeInterfaceToken("com.google.android.gms.maps.internal.IOnCameraMoveListener");
                            cameraMoveListener.transact(1, moved, answer, 0);
                            answer.readException();
                        } finally {
                            moved.recycle();
                            answer.recycle();
                        }
                    }
                    return true;
                }
                case 11: {
                    MarkerOptions options = data.readInt() != 0 ? MarkerOptions.CREATOR.createFromParcel(data) : new MarkerOptions();
                    MarkerServer marker = new MarkerServer(this, options);
                    markers.add(marker);
                    reply.writeStrongBinder(marker);
                    return true;
                }
                case 14:
                    markers.clear();
                    return true;
                case 16:
                    mapType = data.readInt();
                    return true;
                case 22:
                    myLocationEnabled = data.readInt() != 0;
                    return true;
                case 25:
                    reply.writeStrongBinder(uiSettings);
                    return true;
                case 41:
                    buildingsEnabled = data.readInt() != 0;
                    return true;
                case 91:
                    style = data.readInt() != 0 ? MapStyleOptions.CREATOR.createFromParcel(data) : null;
                    reply.writeInt(1);
                    return true;
                case 97:
                    cameraMoveListener = data.readStrongBinder();
                    return true;
                default:
                    // Any other map call, such as animateCamera or setting a marker-click
                    // listener, is refused here (handle answers false), so nothing is kept or
                    // done. The SDK's map carries these calls out.
                    return false;
            }
        }
    }

    /** IMarkerDelegate: 1 remove, 3 setPosition, 4 getPosition, 5 setTitle, 18 setIcon(IObjectWrapper of the image). */
    public static final class MarkerServer extends Server {
        private final MapServer map;
        public LatLng position;
        public String title;
        public final boolean draggable;
        public final float anchorU;
        public final float anchorV;
        public Bitmap icon;

        MarkerServer(MapServer map, MarkerOptions options) {
            super("com.google.android.gms.maps.model.internal.IMarkerDelegate");
            this.map = map;
            this.position = options.position;
            this.title = options.title;
            this.draggable = options.draggable;
            this.anchorU = options.anchorU;
            this.anchorV = options.anchorV;
            this.icon = options.icon == null ? null : options.icon.bitmap;
        }

        @Override
        boolean handle(int code, Parcel data, Parcel reply) {
            switch (code) {
                case 1:
                    map.markers.remove(this);
                    return true;
                case 3:
                    position = data.readInt() != 0 ? LatLng.CREATOR.createFromParcel(data) : null;
                    return true;
                case 4:
                    reply.writeInt(1);
                    // Reads the position straight from the field that the options or the last
                    // setPosition (3) filled.
                    position.writeToParcel(reply, 0);
                    return true;
                case 5:
                    title = data.readString();
                    return true;
                case 18:
                    icon = (Bitmap) ObjectWrapper.unwrap(data.readStrongBinder());
                    return true;
                default:
                    return false;
            }
        }
    }

    /** ICreator: 4 the camera-update factory, 5 the bitmap descriptor factory, 9 the renderer loaded (1, the legacy one), 10 initialise with a renderer. */
    public static final class CreatorServer extends Server {
        public int rendererAskedFor = -1;

        public CreatorServer() {
            super("com.google.android.gms.maps.internal.ICreator");
        }

        @Override
        boolean handle(int code, Parcel data, Parcel reply) {
            switch (code) {
                case 4:
                    reply.writeStrongBinder(new CameraUpdateFactoryServer());
                    return true;
                case 5:
                    reply.writeStrongBinder(new BitmapDescriptorFactoryServer());
                    return true;
                case 9:
                    // Answers 1 even after code 10 has recorded a different renderer in
                    // rendererAskedFor. The SDK can load the latest renderer when it is asked for
                    // and available.
                    reply.writeInt(1);
                    return true;
                case 10:
                    // The first binder in the call is read only to move past it to the renderer
                    // number; it is not kept.
                    data.readStrongBinder();
                    rendererAskedFor = data.readInt();
                    return true;
                default:
                    return false;
            }
        }
    }

    /** IBitmapDescriptorFactoryDelegate: the stand-in makes marker images on the app side, so it answers no call. */
    public static final class BitmapDescriptorFactoryServer extends Server {
        public BitmapDescriptorFactoryServer() {
            super("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
        }

        @Override
        boolean handle(int code, Parcel data, Parcel reply) {
            return false;
        }
    }

    /** IUiSettingsDelegate: 18 setMapToolbarEnabled. */
    public static final class UiSettingsServer extends Server {
        public boolean mapToolbarEnabled = true;

        UiSettingsServer() {
            super("com.google.android.gms.maps.internal.IUiSettingsDelegate");
        }

        @Override
        boolean handle(int code, Parcel data, Parcel reply) {
            if (code == 18) {
                mapToolbarEnabled = data.readInt() != 0;
                return true;
            }
            // Every UI setting other than the map toolbar (18) is refused and not kept, unlike the
            // SDK's UiSettings, which applies calls such as enabling zoom controls or the compass.
            return false;
        }
    }
}

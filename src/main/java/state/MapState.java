package state;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.location.flow.ScreenMode;
import app.sun.drawing.SunDialView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * What the map page keeps about its map (callers import it as state., mapstate., app.mapstate.:
 * one class): the mode, the map once it is ready, the place's marker and the sun dial's marker
 * with the dial it draws, and the camera to restore.
 */
public final class MapState {
    // side of the dial's marker image, in dp
    public static final int DIAL_SIZE_DP = 220;

    public ScreenMode mode;
    public GoogleMap map;
    public Marker locationMarker;
    public Marker dialMarker;
    public final SunDialView dialView;
    // a camera saved by saveCameraPosition; dropped when the place changes
    public CameraPosition cameraPosition;
    public PositionListener positionListener;

    /** Told where the dial stands after its hand moved. */
    public interface PositionListener {
        void onPositionChanged(LatLng position);
    }

    public MapState(Context context) {
        this.mode = ScreenMode.VIEW;
        this.dialView = new SunDialView(context);
    }

    /**
     * The dial as the image of its marker: drawn at DIAL_SIZE_DP square into a bitmap, so each call
     * shows the dial's current marks and hand.
     */
    public BitmapDescriptor dialIcon() {
        int size = Math.round(DIAL_SIZE_DP * dialView.getResources().getDisplayMetrics().density);
        int spec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        dialView.measure(spec, spec);
        dialView.layout(0, 0, size, size);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        dialView.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /** Keeps the map the markers and camera belong to. */
    public void attachMap(GoogleMap map) {
        this.map = map;
    }

    /** The camera of map moved (its camera-move listener). */
    public void onCameraMoved(GoogleMap map) {
        attachMap(map);
    }

    /** Where the dial stands: the place's marker, or null before it is placed. */
    public LatLng currentPosition() {
        return locationMarker != null ? locationMarker.getPosition() : null;
    }
}

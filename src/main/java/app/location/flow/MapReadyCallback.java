package app.location.flow;

/**
 * The map page's map-ready callback: MapView hands the map to it through its binder stub
 * (app.maps.MapCallbackStub kind 0, where its body is).
 */
public final class MapReadyCallback {
    public final MapFragment fragment;

    public MapReadyCallback(MapFragment fragment) {
        this.fragment = fragment;
    }
}

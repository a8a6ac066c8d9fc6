package events;

/**
 * The map page's camera-move listener body (kind 7): the map state told that the camera of the map
 * in argument moved (app.maps.MapCallbackStub kind 1 calls it).
 */
public final class BoundCall {
    public final Object receiver;
    public final int kind;
    public final Object argument;

    public BoundCall(Object receiver, int kind, Object argument) {
        this.receiver = receiver;
        this.kind = kind;
        this.argument = argument;
    }
}

// Stand-in for the Google Maps SDK's renderer enum as R8 unboxed it (MapsInitializer.Renderer: 0 none,
// 1 LEGACY, 2 LATEST): its ordinal and its name.
package com.google.android.gms.maps.internal;

public final class PlayServicesUtil {
    private PlayServicesUtil() {
    }

    public static int ordinal(int renderer) {
        return renderer - 1;
    }

    public static String rendererName(int renderer) {
        return renderer == 1 ? "LEGACY" : renderer == 2 ? "LATEST" : "null";
    }
}

// Stand-in for the Google Maps SDK's CameraUpdateFactory delegate holder: the proxy of
// ICameraUpdateFactoryDelegate that the SDK sets when it is initialised (MapsUtils.initializeMapsRenderer,
// or the first MapView).
package com.google.android.gms.maps.internal;

import com.google.android.gms.internal.ads.j5;

public final class CameraUpdates {
    public static j5 delegate;

    private CameraUpdates() {
    }

    /** Sets the delegate to the stand-in service's camera-update factory unless one is set. */
    public static synchronized void ensureInitialized() {
        if (delegate == null) {
            delegate = new j5(new FakeMapsService.CameraUpdateFactoryServer(), "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 4);
        }
    }
}

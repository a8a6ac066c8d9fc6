// Stand-in for the Google Maps SDK's com.google.android.gms.maps.MapsInitializer. There is no renderer to
// load here: the first call records the preferred renderer (LEGACY when none is named) and every call
// reports it to the callback and answers 0 (success), as the SDK does once it is initialised.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    public enum Renderer {
        LEGACY,
        LATEST
    }

    private static Renderer loadedRenderer;

    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        return initialize(context, null, null);
    }

    public static synchronized int initialize(Context context, Renderer preferredRenderer, OnMapsSdkInitializedCallback callback) {
        if (context == null) {
            throw new NullPointerException("Context is null");
        }
        if (loadedRenderer == null) {
            loadedRenderer = preferredRenderer == null ? Renderer.LEGACY : preferredRenderer;
        }
        if (callback != null) {
            callback.onMapsSdkInitialized(loadedRenderer);
        }
        return 0;
    }

    /** Not in the SDK: the renderer the stand-in settled on, null before the first initialize. */
    public static synchronized Renderer getLoadedRenderer() {
        return loadedRenderer;
    }
}

// Stand-in for the Google Maps SDK's com.google.android.gms.maps.OnMapsSdkInitializedCallback: told which
// renderer MapsInitializer settled on.
package com.google.android.gms.maps;

public interface OnMapsSdkInitializedCallback {
    void onMapsSdkInitialized(MapsInitializer.Renderer renderer);
}

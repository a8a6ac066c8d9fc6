package renderer;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;

import runtime.KotlinIntrinsics;

/**
 * GoldenHourApplication's callback for MapsInitializer (through MapsUtils.initializeMapsRenderer):
 * it only takes note that a renderer was loaded.
 */
public final class RendererCallback implements OnMapsSdkInitializedCallback {
    @Override
    public void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {
        KotlinIntrinsics.checkNotNullParameter("it", renderer);
    }
}

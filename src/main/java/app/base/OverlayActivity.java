/*
 * Adds an optional overlay view to ToolbarActivity that can be shown or hidden, plus a way to
 * close the screen reporting RESULT_OK to the caller.
 */
package app.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.maps.MapsUtils;

import com.ixvivia.goldenhour.R;

/**
 * Base overlay activity. Inheritors include overlay view in XML
 */
public abstract class OverlayActivity extends ToolbarActivity {

    public View overlayView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Looked up after super.onCreate has set the content view; it stays null when the layout
        // has no overlay, which makes show and hide no-ops.
        overlayView = findViewById(R.id.overlay_view);
    }

    public final void showOverlay() {
        if (overlayView != null) {
            MapsUtils.setVisible(overlayView);
        }
    }

    public final void hideOverlay() {
        if (overlayView != null) {
            MapsUtils.setGone(overlayView);
        }
    }

    /**
     * Set RESULT_OK and close the activity
     */
    public final void finishWithResult() {
        this.setResult(Activity.RESULT_OK);
        finish();
    }
}

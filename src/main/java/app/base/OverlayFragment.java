/*
 * Fragment counterpart of the overlay activity: the overlay view is found when the fragment's view
 * is created and dropped when it is destroyed, so showOverlay and hideOverlay act only while a
 * view hierarchy exists.
 */
package app.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.maps.MapsUtils;

import runtime.KotlinIntrinsics;

import com.google.android.material.snackbar.Snackbar;
import com.ixvivia.goldenhour.R;

/**
 * Base overlay fragment class. Inheritors include overlay layout in XML
 */
public abstract class OverlayFragment extends BindingFragment {

    /**
     * Overlay view
     */
    public View overlayView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        KotlinIntrinsics.requireParameter("view", view);
        super.onViewCreated(view, savedInstanceState);

        overlayView = view.findViewById(R.id.overlay_view);
    }

    @Override
    public void onDestroyView() {
        // Cleared before super.onDestroyView releases the binding, so no reference into the
        // destroyed hierarchy is kept.
        overlayView = null;
        super.onDestroyView();
    }

    /**
     * Show overlay view
     */
    public void showOverlay() {
        if (overlayView != null) {
            MapsUtils.setVisible(overlayView);
        }
    }

    /**
     * Hide overlay view
     */
    public void hideOverlay() {
        if (overlayView != null) {
            MapsUtils.setGone(overlayView);
        }
    }

    public final void showSnackbar(String str) {
        View contentView;
        Activity activity = getActivity();
        // getActivity is null once the fragment is detached; in that case, or when no content view
        // is found, no snackbar is shown.
        if (activity != null) {
            contentView = activity.findViewById(android.R.id.content);
        } else {
            contentView = null;
        }
        if (contentView != null) {
            Snackbar.make(contentView, str, Snackbar.LENGTH_LONG).show();
        }
    }
}

/*
 * Binds EditLocationsActivity's add button field and routes the button's clicks to
 * onAddLocationClick; unbind removes both links.
 */
package com.ixvivia.goldenhour.ui.editlocations;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvivia.goldenhour.R;

public class EditLocationsActivity_ViewBinding implements Unbinder {
    private EditLocationsActivity target;

    private View addLocationView;

    public EditLocationsActivity_ViewBinding(final EditLocationsActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, so the error text names both.
        view = Utils.findRequiredView(source, R.id.add_location, "field 'mAddLocationButton' and method 'onAddLocationClick'");
        target.mAddLocationButton = Utils.castView(view, R.id.add_location, "field 'mAddLocationButton'", FloatingActionButton.class);
        // Kept so that unbind can later remove the listener from this same view.
        addLocationView = view;
        // The anonymous listener holds target, and ButterKnife's debouncing base class calls
        // doClick while dropping rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddLocationClick();
            }
        });
    }

    @Override
    public void unbind() {
        EditLocationsActivity target = this.target;
        // target is cleared before anything else, so a second unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddLocationButton = null;

        // Removing the listener drops its hold on the activity.
        addLocationView.setOnClickListener(null);
        addLocationView = null;
    }
}

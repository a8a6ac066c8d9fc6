/*
 * Holds the views of one inflated reminders layout as fields, so callers reach them without
 * lookups; getRoot returns the coordinator as the binding's root view.
 */
package app.settings;

import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding of the reminders page (layout fragment_reminders, app.locations.ui.LocationsFragment):
 * the add button, the empty view and the list.
 */
public final class SettingsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final FloatingActionButton addButton;
    public final FrameLayout emptyView;
    public final RecyclerView recyclerView;

    /**
     * Only stores views already found in the layout; nothing is looked up or checked for null
     * here.
     */
    public SettingsBinding(CoordinatorLayout rootView, FloatingActionButton addButton, FrameLayout emptyView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    /**
     * ViewBinding's root is the very coordinator instance passed to the constructor.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}

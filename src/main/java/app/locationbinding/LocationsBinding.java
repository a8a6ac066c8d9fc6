/*
 * Holds the saved-places screen's root layout, its list of places and its add button, with getRoot
 * handing back the root for ViewBinding callers.
 */
package app.locationbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Views of activity_locations, bound by LocationsActivity.createBinding. */
public final class LocationsBinding implements ViewBinding {
    public final LinearLayout root;
    public final FloatingActionButton addButton;
    public final RecyclerView recyclerView;

    /**
     * Stores the given views as they are, with no lookup or null check.
     */
    public LocationsBinding(LinearLayout root, FloatingActionButton addButton, RecyclerView recyclerView) {
        this.root = root;
        this.addButton = addButton;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

/*
 * Holds the configure screen's root and its places list so code reaches the list without lookups;
 * getRoot returns the CoordinatorLayout as the screen's top view.
 */
package databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the widgets' configure screen: the places list in a CoordinatorLayout.
 */
public final class WidgetConfigBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final RecyclerView recyclerView;

    public WidgetConfigBinding(CoordinatorLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

/*
 * Pairs the libraries screen's CoordinatorLayout root with its RecyclerView; getRoot returns that
 * root, so the list is reached only through the list field.
 */
package librariesbinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the open-source libraries screen: its list.
 */
public final class OpenSourceLibrariesBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final RecyclerView list;

    public OpenSourceLibrariesBinding(CoordinatorLayout rootView, RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

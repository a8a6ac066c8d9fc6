/*
 * Holds the sun-times list layout's views so code reaches the refresh layout and the row list
 * without lookups; getRoot returns rootView as the layout's top view.
 */
package data;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the sun-times list: a pull-to-refresh layout around the phase rows.
 */
public final class TaskDao implements ViewBinding {
    public final SwipeRefreshLayout rootView;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public TaskDao(SwipeRefreshLayout rootView, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

/*
 * Holds the views of the main screen's layout in one object. The constructor stores each view or
 * nested binding exactly as passed, and getRoot hands back the ConstraintLayout so a caller can
 * attach the whole tree at once. The swipe area, header and stats row keep their own child views
 * in nested binding objects.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.CoordinatesItemBinding;

import data.TaskDao;

import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SwipeRefreshBinding swipeBinding;
    public final CoordinatesItemBinding headerBinding;
    public final FloatingActionButton fabPrimary;
    public final FloatingActionButton fabSecondary;
    public final HorizontalStatsBinding contentBinding;
    /**
     * The declared type is TaskDao; the constructor stores its seventh argument here as given.
     */
    public final TaskDao statsBinding;
    public final MaterialToolbar toolbar;

    public ActivityMainBinding(ConstraintLayout root, SwipeRefreshBinding swipeBinding, CoordinatesItemBinding headerBinding, FloatingActionButton fabPrimary, FloatingActionButton fabSecondary, HorizontalStatsBinding contentBinding, TaskDao statsBinding, MaterialToolbar toolbar) {
        this.root = root;
        this.swipeBinding = swipeBinding;
        this.headerBinding = headerBinding;
        this.fabPrimary = fabPrimary;
        this.fabSecondary = fabSecondary;
        this.contentBinding = contentBinding;
        this.statsBinding = statsBinding;
        this.toolbar = toolbar;
    }

    /**
     * Returns the ConstraintLayout passed first to the constructor, not any of the nested
     * bindings' roots.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}

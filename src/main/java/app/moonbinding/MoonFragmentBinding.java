/*
 * Groups the moon page's views so the page reaches each one through a final field instead of
 * looking it up. The constructor only stores what it is given: the caller must find or inflate
 * every child first, and nothing here checks for null.
 */
package app.moonbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.SwipeRefreshBinding;
import app.panel.MoonPanelBinding;
import app.ui.CoordinatesItemBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import widgets.SettingsPresenter;

/**
 * View binding of the moon page (layout fragment_moon): state panel, coordinates row, moon
 * panel, time slider, the select-date (fab) and select-place (fab2) buttons, toolbar.
 */
public final class MoonFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SwipeRefreshBinding messagePanel;
    public final CoordinatesItemBinding coordinates;
    public final MoonPanelBinding moonPanel;
    public final SettingsPresenter timeSlider;
    public final FloatingActionButton fab;
    public final FloatingActionButton fab2;
    public final MaterialToolbar toolbar;

    public MoonFragmentBinding(ConstraintLayout root, SwipeRefreshBinding messagePanel, CoordinatesItemBinding coordinates, MoonPanelBinding moonPanel, SettingsPresenter timeSlider, FloatingActionButton fab, FloatingActionButton fab2, MaterialToolbar toolbar) {
        this.root = root;
        this.messagePanel = messagePanel;
        this.coordinates = coordinates;
        this.moonPanel = moonPanel;
        this.timeSlider = timeSlider;
        this.fab = fab;
        this.fab2 = fab2;
        this.toolbar = toolbar;
    }

    /**
     * ViewBinding asks for a plain View; the page's ConstraintLayout is returned as it is, so that
     * is the view the page attaches.
     */
    @Override
    public View getRoot() {
        return root;
    }
}

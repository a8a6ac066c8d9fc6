package app.panel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvivia.goldenhour.design.widget.MoonView;

import widgets.SettingsPresenter;

/**
 * View binding of the moon panel (MoonFragment.inflateBinding fills it after construction): the
 * panel's SwipeRefreshLayout, phase label, list of rows, MoonView, moonrise and moonset rows.
 */
public final class MoonPanelBinding implements ViewBinding {
    public final int kind;
    public SwipeRefreshLayout root;
    public SwipeRefreshLayout swipeRefresh;
    public TextView label;
    public LinearLayout phasesList;
    public MoonView moonView;
    public SettingsPresenter firstItem;
    public SettingsPresenter secondItem;

    public MoonPanelBinding(int kind) {
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

package com.ixvivia.goldenhour.ui.widget.sun;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvivia.goldenhour.R;

/**
 * Assigns the two views of BaseSunWidgetConfigure from the inflated layout and clears them again
 * on unbind. Each lookup fails if its id is missing or the view has another type.
 */
public class BaseSunWidgetConfigure_ViewBinding implements Unbinder {
    private BaseSunWidgetConfigure target;

    public BaseSunWidgetConfigure_ViewBinding(BaseSunWidgetConfigure target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        BaseSunWidgetConfigure target = this.target;
        // The first unbind clears target, so a second call throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.progressBar = null;
    }
}

/*
 * Points LocationsDialog's two view fields at views found by id in the inflated layout, and clears
 * them on unbind; the dialog's ButterKnife.bind call returns an instance of this class as its
 * Unbinder.
 */
package com.ixvivia.goldenhour.ui.dialogs.locations;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvivia.goldenhour.R;

public class LocationsDialog_ViewBinding implements Unbinder {
    private LocationsDialog target;

    public LocationsDialog_ViewBinding(LocationsDialog target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup fail, and the quoted text names
        // the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        LocationsDialog target = this.target;
        // target is cleared first, so a repeat unbind throws; nulling the fields makes the
        // dialog's null checks skip later progress calls.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mProgressBar = null;
    }
}

/*
 * Butter Knife binding for BaseMvpSelectableListFragment. The constructor fills the recycler and
 * progress bar fields for the ids recyclerView and progress, and unbind nulls both fields and
 * clears its own target.
 */
package com.ixvivia.goldenhour.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvivia.goldenhour.R;

public class BaseMvpSelectableListFragment_ViewBinding implements Unbinder {
  private BaseMvpSelectableListFragment target;

  public BaseMvpSelectableListFragment_ViewBinding(BaseMvpSelectableListFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.a(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.a(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BaseMvpSelectableListFragment target = this.target;
    // Because target is cleared on the first call, a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressBar = null;
  }
}

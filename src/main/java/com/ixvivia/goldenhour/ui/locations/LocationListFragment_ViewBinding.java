/*
 * Connects LocationListFragment to its layout. The base binding runs first, then the required
 * checkbox is assigned to the fragment field. Taps on the current-location group go through a
 * debouncing listener to onCurrentLocationGroupClick. unbind clears the field and the listener,
 * then defers to the base binding.
 */
package com.ixvivia.goldenhour.ui.locations;

import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.ui.base.BaseMvpSelectableListFragment_ViewBinding;

public class LocationListFragment_ViewBinding extends BaseMvpSelectableListFragment_ViewBinding {
  private LocationListFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View currentLocationGroupView;

  public LocationListFragment_ViewBinding(LocationListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mCurrentLocationCheckBox = Utils.findRequiredViewAsType(source, R.id.current_location, "field 'mCurrentLocationCheckBox'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.current_location_group, "method 'onCurrentLocationGroupClick'");
    currentLocationGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCurrentLocationGroupClick();
      }
    });
  }

  @Override
  public void unbind() {
    LocationListFragment target = this.target;
    // A second unbind call fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCurrentLocationCheckBox = null;

    currentLocationGroupView.setOnClickListener(null);
    currentLocationGroupView = null;

    super.unbind();
  }
}

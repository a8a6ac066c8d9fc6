/*
 * Looks up the label TextView and the selection overlay of LocationViewHolder by id, and nulls
 * both fields in unbind.
 */
package com.ixvivia.goldenhour.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvivia.goldenhour.R;

public class LocationViewHolder_ViewBinding implements Unbinder {
  private LocationViewHolder viewHolder;

  public LocationViewHolder_ViewBinding(LocationViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;

    viewHolder.location = Utils.findRequiredViewAsType(view, R.id.text, "field 'location'", TextView.class);
    // The overlay is fetched as a plain View, so any view type with that id is accepted; a missing
    // id still fails.
    viewHolder.selectedOverlay = Utils.findRequiredView(view, R.id.selected_overlay, "field 'selectedOverlay'");
  }

  @Override
  public void unbind() {
    LocationViewHolder viewHolder = this.viewHolder;
    // The holder reference is cleared before the fields, so a second unbind throws.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.location = null;
    viewHolder.selectedOverlay = null;
  }
}

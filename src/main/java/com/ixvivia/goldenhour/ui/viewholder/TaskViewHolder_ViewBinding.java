/*
 * Assigns the seven view fields of TaskViewHolder by id, and nulls all of them in unbind.
 */
package com.ixvivia.goldenhour.ui.viewholder;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvivia.goldenhour.R;

public class TaskViewHolder_ViewBinding implements Unbinder {
  private TaskViewHolder viewHolder;

  public TaskViewHolder_ViewBinding(TaskViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;

    // Each lookup fails if its id is missing or the view is not of the named class; the quoted
    // name appears in that error.
    viewHolder.enabled = Utils.findRequiredViewAsType(view, R.id.enabled, "field 'enabled'", SwitchCompat.class);
    viewHolder.label = Utils.findRequiredViewAsType(view, R.id.label, "field 'label'", TextView.class);
    viewHolder.location = Utils.findRequiredViewAsType(view, R.id.location, "field 'location'", TextView.class);
    // Only the overlay is taken as a plain View, so for it only presence is checked.
    viewHolder.selectedOverlay = Utils.findRequiredView(view, R.id.selected_overlay, "field 'selectedOverlay'");
    // The dorlaVo field takes the view with id sun_phase.
    viewHolder.dorlaVo = Utils.findRequiredViewAsType(view, R.id.sun_phase, "field 'dorlaVo'", TextView.class);
    viewHolder.weekdays = Utils.findRequiredViewAsType(view, R.id.weekdays, "field 'weekdays'", TextView.class);
    viewHolder.weekdaysDivider = Utils.findRequiredViewAsType(view, R.id.weekdays_divider, "field 'weekdaysDivider'", Space.class);
  }

  @Override
  public void unbind() {
    TaskViewHolder viewHolder = this.viewHolder;
    // The holder reference is cleared first, so a second unbind throws instead of nulling the
    // fields again.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.enabled = null;
    viewHolder.label = null;
    viewHolder.location = null;
    viewHolder.selectedOverlay = null;
    viewHolder.dorlaVo = null;
    viewHolder.weekdays = null;
    viewHolder.weekdaysDivider = null;
  }
}

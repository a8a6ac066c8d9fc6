/*
 * Connects the text field of DorlaVoViewHolder to the TextView with id text, and releases it again
 * in unbind.
 */
package com.ixvivia.goldenhour.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvivia.goldenhour.R;

public class DorlaVoViewHolder_ViewBinding implements Unbinder {
  private DorlaVoViewHolder viewHolder;

  public DorlaVoViewHolder_ViewBinding(DorlaVoViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;

    // Fails if no view has that id or the view is not a TextView; the quoted field name appears in
    // that error.
    viewHolder.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    DorlaVoViewHolder viewHolder = this.viewHolder;
    // Because the holder reference is cleared below, a second unbind throws.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.text = null;
  }
}

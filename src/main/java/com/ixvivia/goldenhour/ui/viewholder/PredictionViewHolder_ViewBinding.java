/*
 * Assigns the prediction field of PredictionViewHolder to the TextView with id text, and clears it
 * again in unbind.
 */
package com.ixvivia.goldenhour.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvivia.goldenhour.R;

public class PredictionViewHolder_ViewBinding implements Unbinder {
  private PredictionViewHolder viewHolder;

  public PredictionViewHolder_ViewBinding(PredictionViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;

    // Fails when no view has the id text or that view is not a TextView.
    viewHolder.prediction = Utils.findRequiredViewAsType(view, R.id.text, "field 'prediction'", TextView.class);
  }

  @Override
  public void unbind() {
    PredictionViewHolder viewHolder = this.viewHolder;
    // unbind works once; the cleared holder reference makes a second call throw.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.prediction = null;
  }
}

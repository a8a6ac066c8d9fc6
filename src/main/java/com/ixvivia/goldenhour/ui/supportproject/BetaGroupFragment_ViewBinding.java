/*
 * Wires the become-tester button in a BetaGroupFragment's view to onBecomeTesterClick, and unbind
 * removes that wiring. Taps are debounced, so a quick burst of taps calls the handler once.
 */
package com.ixvivia.goldenhour.ui.supportproject;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvivia.goldenhour.R;

public class BetaGroupFragment_ViewBinding implements Unbinder {
  private BetaGroupFragment target;

  private View becomeTesterView;

  public BetaGroupFragment_ViewBinding(final BetaGroupFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks become_tester; the message names the handler it was needed for.
    view = Utils.findRequiredView(source, R.id.become_tester, "method 'onBecomeTesterClick'");
    becomeTesterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBecomeTesterClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The null check turns a second unbind into an exception instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    becomeTesterView.setOnClickListener(null);
    becomeTesterView = null;
  }
}

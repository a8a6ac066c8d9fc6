/*
 * Wires the become-supporter button in a SupporterAppFragment's view to onBecomeSupporterClick,
 * and unbind removes that wiring. Taps are debounced, so several quick taps reach the handler
 * once.
 */
package com.ixvivia.goldenhour.ui.supportproject;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvivia.goldenhour.R;

public class SupporterAppFragment_ViewBinding implements Unbinder {
  private SupporterAppFragment target;

  private View becomeSupporterView;

  public SupporterAppFragment_ViewBinding(final SupporterAppFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no become_supporter view; the text names the handler in that error.
    view = Utils.findRequiredView(source, R.id.become_supporter, "method 'onBecomeSupporterClick'");
    becomeSupporterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBecomeSupporterClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The null check makes a second unbind throw rather than quietly do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    becomeSupporterView.setOnClickListener(null);
    becomeSupporterView = null;
  }
}

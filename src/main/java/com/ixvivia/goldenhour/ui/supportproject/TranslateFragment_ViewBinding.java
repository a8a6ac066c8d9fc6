/*
 * Wires the two buttons in a TranslateFragment's view to their handlers and keeps each button in
 * its own field, so unbind can clear both listeners. Taps are debounced, so a rapid double tap
 * runs a handler once.
 */
package com.ixvivia.goldenhour.ui.supportproject;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvivia.goldenhour.R;

public class TranslateFragment_ViewBinding implements Unbinder {
  private TranslateFragment target;

  private View helpWithTranslationView;

  private View showGithubPageView;

  public TranslateFragment_ViewBinding(final TranslateFragment target, View source) {
    this.target = target;

    View view;
    // Throws if help_with_translation is missing from the layout; the text names the handler in
    // that error.
    view = Utils.findRequiredView(source, R.id.help_with_translation, "method 'onHelpWithTranslationClick'");
    helpWithTranslationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHelpWithTranslationClick();
      }
    });
    // The local view variable is reused for the second button, so the first button is kept only
    // through its field.
    view = Utils.findRequiredView(source, R.id.show_github_page, "method 'onShowGithubPageClick'");
    showGithubPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowGithubPageClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    helpWithTranslationView.setOnClickListener(null);
    helpWithTranslationView = null;
    showGithubPageView.setOnClickListener(null);
    showGithubPageView = null;
  }
}

/*
 * View binding for the main screen: it holds the root ConstraintLayout, three floating action
 * buttons, a toolbar and nested bindings for the coordinates row, the summary row, a list item and
 * two SettingsPresenter parts. getRoot returns only the root layout, so the nested bindings are
 * reached through their own fields.
 */
package app.ui;

import presenter.SettingsPresenter;

import app.binding.HorizontalStatsBinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class MainScreenBinding implements ViewBinding {
  public final CoordinatesItemBinding coordinatesItem;
  public final FloatingActionButton primaryFab;
  public final SettingsPresenter emptyState;
  public final HorizontalStatsBinding listItem;
  public final FloatingActionButton secondaryFab;
  public final AnalyticsPayloadBuilder summaryItem;
  public final FloatingActionButton tertiaryFab;
  public final SettingsPresenter headerBinding;
  public final MaterialToolbar toolbar;

  public final ConstraintLayout root;

  /**
   * Every reference is stored as given with no null check, so a binding built with a missing view
   * keeps a null field until that field is used.
   */
  public MainScreenBinding(ConstraintLayout rootView, SettingsPresenter emptyState,
      CoordinatesItemBinding coordinatesItem, AnalyticsPayloadBuilder summaryItem,
      FloatingActionButton primaryFab, FloatingActionButton secondaryFab,
      FloatingActionButton tertiaryFab, HorizontalStatsBinding listItem,
      SettingsPresenter headerBinding, MaterialToolbar toolbar) {
    this.root = rootView;
    this.emptyState = emptyState;
    this.coordinatesItem = coordinatesItem;
    this.summaryItem = summaryItem;
    this.primaryFab = primaryFab;
    this.secondaryFab = secondaryFab;
    this.tertiaryFab = tertiaryFab;
    this.listItem = listItem;
    this.headerBinding = headerBinding;
    this.toolbar = toolbar;
  }
  @Override
  public final View getRoot() {
    // Returns the constructor's ConstraintLayout, not the root of any nested binding.
    return root;
  }
}

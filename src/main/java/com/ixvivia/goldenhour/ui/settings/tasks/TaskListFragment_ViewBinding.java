/*
 * Connects the add button in a TaskListFragment's view to onAddClick, on top of the bindings the
 * base binding sets up. unbind removes this listener and then the base bindings. Clicks pass
 * through a DebouncingOnClickListener, which drops taps that follow one another too quickly.
 */
package com.ixvivia.goldenhour.ui.settings.tasks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.ui.base.BaseMvpSelectableListFragment_ViewBinding;

public class TaskListFragment_ViewBinding extends BaseMvpSelectableListFragment_ViewBinding {
  private TaskListFragment target;

  private View addView;

  public TaskListFragment_ViewBinding(final TaskListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no add view; the text names the handler in that
    // error.
    view = Utils.findRequiredView(source, R.id.add, "method 'onAddClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    addView.setOnClickListener(null);
    addView = null;

    super.unbind();
  }
}

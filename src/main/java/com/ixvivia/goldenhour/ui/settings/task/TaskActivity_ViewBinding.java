/*
 * Connects TaskActivity to its layout without a base binding: each required view is looked up and
 * assigned to its field. Four views also get listeners that call back into the activity. The
 * switch's checked changes go to onEnabledChanged, and debounced taps on location, sun phase and
 * save go to their click handlers. unbind reverses this, clearing every field and removing each
 * listener.
 */
package com.ixvivia.goldenhour.ui.settings.task;

import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvivia.goldenhour.R;

public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  /**
   * References to the four views that get listeners, kept so unbind can remove those listeners
   * after the activity's fields are cleared.
   */
  private View enabledView;
  private View locationView;
  private View dorlaVoView;
  private View saveView;

  public TaskActivity_ViewBinding(TaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout,
    // naming both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.enabled, "field 'mEnabled' and method 'onEnabledChanged'");
    // castView checks the same view against the field's declared type before it is assigned.
    target.mEnabled = Utils.castView(view, R.id.enabled, "field 'mEnabled'", SwitchCompat.class);
    enabledView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onEnabledChanged(checked);
      }
    });
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'mLabel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.location, "field 'mLocation' and method 'onLocationClick'");
    target.mLocation = Utils.castView(view, R.id.location, "field 'mLocation'", TextView.class);
    locationView = view;
    // DebouncingOnClickListener drops clicks that arrive too close after the previous one, so a
    // quick double tap calls onLocationClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationClick();
      }
    });
    target.mRepeatDays = Utils.findRequiredViewAsType(source, R.id.repeat_days, "field 'mRepeatDays'", LinearLayout.class);
    target.mNotifyBeforeSpinner = Utils.findRequiredViewAsType(source, R.id.notify_before, "field 'mNotifyBeforeSpinner'", AppCompatSpinner.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.sun_phase, "field 'mDorlaVo' and method 'onDorlaVoClick'");
    target.mDorlaVo = Utils.castView(view, R.id.sun_phase, "field 'mDorlaVo'", TextView.class);
    dorlaVoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDorlaVoClick();
      }
    });
    // Save has a click handler but no field, so only saveView keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.save, "method 'onSaveSettingClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveSettingClick();
      }
    });
  }

  @Override
  public void unbind() {
    TaskActivity target = this.target;
    // Unbinding twice throws here rather than acting on cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEnabled = null;
    target.mLabel = null;
    target.mLocation = null;
    target.mRepeatDays = null;
    target.mNotifyBeforeSpinner = null;
    target.mProgress = null;
    target.mDorlaVo = null;

    ((CompoundButton) enabledView).setOnCheckedChangeListener(null);
    enabledView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    dorlaVoView.setOnClickListener(null);
    dorlaVoView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}

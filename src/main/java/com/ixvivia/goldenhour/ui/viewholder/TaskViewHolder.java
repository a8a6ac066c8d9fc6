/*
 * Binds a Task to a selectable row showing an enable switch, a label, a location name, a DorlaVo
 * name and weekdays. Switch changes go to an OnTaskToggledListener given at construction. bind
 * must run for every row shown, because it also registers the switch listener again.
 */
package com.ixvivia.goldenhour.ui.viewholder;

import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.ui.adapter.SelectableAdapter;
import com.ixvivia.goldenhour.ui.model.Task;

public class TaskViewHolder extends SelectableAdapter.SelectableViewHolder {

    /**
     * Receives the value of g() and the switch's new checked state.
     */
    public interface OnTaskToggledListener {

        void onToggled(int position, boolean isChecked);

    }


    @BindView(R.id.enabled)
    SwitchCompat enabled;

    @BindView(R.id.label)
    TextView label;

    @BindView(R.id.location)
    TextView location;

    @BindView(R.id.selected_overlay)
    View selectedOverlay;

    @BindView(R.id.sun_phase)
    TextView dorlaVo;

    @BindView(R.id.weekdays)
    TextView weekdays;

    @BindView(R.id.weekdays_divider)
    Space weekdaysDivider;

    private OnTaskToggledListener toggleListener;


    public TaskViewHolder(View itemView, SelectableAdapter.SelectableViewHolder.OnItemClickListener itemClickListener,
                          OnTaskToggledListener listener) {
        super(itemView, itemClickListener);

        // Stored before the views are bound; it must be non-null whenever the switch is toggled,
        // because the switch listener calls it without a check.
        toggleListener = listener;

        ButterKnife.bind(this, itemView);
    }


    /**
     * Sets the switch state before registering its listener, and replaces the listener on each
     * call; g() is evaluated when the switch changes, not when bind runs.
     */
    public void bind(Task item, boolean isSelected) {
        // data
        enabled.setChecked(item.isEnabled());
        label.setText(item.getLabel());
        // The Task's location and DorlaVo must be non-null here.
        location.setText(item.getLocation().getDisplayName());
        dorlaVo.setText(item.getDorlaVo().getName());
        weekdays.setText(item.getWeekdays());

        // selection overlay and divider visibility
        selectedOverlay.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        // The divider takes layout space only when the label is non-empty, and is GONE otherwise.
        weekdaysDivider.setVisibility(!TextUtils.isEmpty(item.getLabel()) ? View.VISIBLE : View.GONE);

        // callbacks
        enabled.setOnCheckedChangeListener((buttonView, isChecked) ->
                toggleListener.onToggled(g(), isChecked));
    }
}

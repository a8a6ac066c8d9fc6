/*
 * Edits one scheduled task (its label, enabled flag, location, sun phase, notify-before interval
 * and repeat weekdays) and saves or deletes it through TaskPresenter. The launching intent carries
 * the task id and a type, 1 for a new task and 2 for an edit. onCreate binds views, injects, wires
 * listeners and attaches the presenter. It then either asks the presenter to load the task or
 * rebuilds the screen from saved state. Through the TaskView callbacks, setFirstWeekday builds the
 * weekday buttons and showTaskSetting fills every field from a Task, which the input listeners
 * then edit in place. A save or delete reported back finishes with RESULT_OK.
 */
package com.ixvivia.goldenhour.ui.settings.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.analytics.Analytics2;
import com.ixvivia.goldenhour.domain.model.Location;
import com.ixvivia.goldenhour.domain.model.DorlaVo;
import com.ixvivia.goldenhour.ui.base.BaseActivity;
import com.ixvivia.goldenhour.ui.base.OnLocationSelectedListener;
import com.ixvivia.goldenhour.ui.base.OnDorlaVoSelectedListener;
import com.ixvivia.goldenhour.ui.model.Task;
import com.ixvivia.goldenhour.ui.navigation.Navigator;
import com.ixvivia.goldenhour.ui.view.TextCompoundButton;
import com.ixvivia.goldenhour.util.TaskTitles;
import com.ixvivia.goldenhour.util.WeekdayLabels;

import java.util.Arrays;
import java.util.Calendar;

import javax.inject.Inject;

public class TaskActivity extends BaseActivity implements OnLocationSelectedListener, OnDorlaVoSelectedListener, TaskView {

    @Inject
    Navigator router;
    @Inject
    TaskPresenter presenter;

    @BindView(R.id.enabled)
    SwitchCompat mEnabled;
    @BindView(R.id.label)
    EditText mLabel;
    @BindView(R.id.location)
    TextView mLocation;
    @BindView(R.id.repeat_days)
    LinearLayout mRepeatDays;
    @BindView(R.id.notify_before)
    AppCompatSpinner mNotifyBeforeSpinner;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.sun_phase)
    TextView mDorlaVo;

    /**
     * Start-of-week value that, together with a button id from 0 to 6, WeekdayLabels and the
     * presenter map to a weekday.
     */
    private int firstWeekday;
    /**
     * The task being edited; null until showTaskSetting receives one, and changed directly by the
     * input listeners.
     */
    private Task taskSetting;
    /**
     * 1 for a new task, 2 for an edit, as set by the intent factory methods; chooses the analytics
     * category, screen name and title.
     */
    private int taskType;

    /**
     * Parallel to the notify_at_titles array shown in the spinner: the title at spinner position p
     * pairs with the string value at index p here.
     */
    private String[] notifyAtValues;
    /**
     * Indexed by button id 0 to 6 and filled by setFirstWeekday.
     */
    private final TextCompoundButton[] weekdayButtons = new TextCompoundButton[7];
    /**
     * Fires for user taps only, since updateWeekdayButtons detaches it while setting states in
     * code. The presenter receives the task, the button id and firstWeekday.
     */
    private CompoundButton.OnCheckedChangeListener weekdayCheckedListener = (buttonView, isChecked) -> {

        analytics.logEvent(Analytics2.taskCategory(taskType), "Touch",
                Analytics2.weekdayParams(buttonView.getId(), isChecked));

        presenter.onWeekdayCheckedChanged(taskSetting, buttonView.getId(), firstWeekday, isChecked);
    };

    /**
     * The id plus type 1 marks a new task; createEditTaskIntent differs only in using type 2.
     */
    public static Intent createNewTaskIntent(Context context, long id) {
        Intent intent = new Intent(context, TaskActivity.class);
        intent.putExtra("TASK_ID", id);
        intent.putExtra("TASK_TYPE", 1);

        return intent;
    }

    public static Intent createEditTaskIntent(Context context, long id) {
        Intent intent = new Intent(context, TaskActivity.class);
        intent.putExtra("TASK_ID", id);
        intent.putExtra("TASK_TYPE", 2);

        return intent;
    }

    @Override
    public void setLocation(Location location) {
        taskSetting.setLocation(location);
        showLocation(location);
    }

    /**
     * A null location leaves the previous text in place.
     */
    private void showLocation(Location location) {
        if (location != null) {
            mLocation.setText(location.getName());
        }
    }

    @Override
    public void setDorlaVo(DorlaVo dorlaVo) {
        taskSetting.setDorlaVo(dorlaVo);
        showDorlaVo(dorlaVo);
    }

    private void showDorlaVo(DorlaVo dorlaVo) {
        if (dorlaVo != null) {
            mDorlaVo.setText(dorlaVo.getName());
        }
    }

    private void showLabel(String label) {
        mLabel.setText(label);
    }

    private void showEnabled(boolean enabled) {
        mEnabled.setChecked(enabled);
    }


    /**
     * Label edits are copied into taskSetting after every change, so taskSetting must be set
     * before the first change, including the setText in showLabel.
     */
    private void setupViews() {
        mLabel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                taskSetting.setLabel(s.toString());
            }
        });

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.notify_at_titles, R.layout.spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mNotifyBeforeSpinner.setAdapter(adapter);
        mNotifyBeforeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner can report a selection while no task is loaded; that selection is
                // ignored, and the position is set from the task later by selectNotifyBefore.
                if (taskSetting == null) {
                    return;
                }
                // Spinner position p is translated through notifyAtValues[p], parsed as an int.
                int value = Integer.parseInt(notifyAtValues[position]);
                taskSetting.setNotifyBefore(value);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Reverses the spinner listener: the stored int becomes a string (for example 30 becomes
     * "30"), and its index in notifyAtValues becomes the spinner position.
     */
    private void selectNotifyBefore() {
        String before = String.valueOf(taskSetting.getNotifyBefore());
        int index = Arrays.asList(notifyAtValues).indexOf(before);

        mNotifyBeforeSpinner.setSelection(index);
    }

    /**
     * Inflates seven buttons with ids 0 to 6, labels each from WeekdayLabels for that position and
     * firstWeekday, and appends it to mRepeatDays; updateWeekdayButtons and the shared listener
     * rely on these ids.
     */
    @Override
    public void setFirstWeekday(int value) {
        firstWeekday = value;

        LayoutInflater inflater = LayoutInflater.from(this);
        final int count = 7;
        for (int i = 0; i < count; i++) {
            TextCompoundButton weekdayButton = (TextCompoundButton) inflater.inflate(
                    R.layout.weekday_button, mRepeatDays, false);
            weekdayButton.setId(i);
            weekdayButton.setText(WeekdayLabels.getShortName(i, firstWeekday));
            weekdayButton.setContentDescription(WeekdayLabels.getDisplayName(i, firstWeekday));
            weekdayButton.setOnCheckedChangeListener(weekdayCheckedListener);
            mRepeatDays.addView(weekdayButton);
            weekdayButtons[i] = weekdayButton;
        }
    }

    /**
     * Each button's id is mapped through WeekdayLabels to a Calendar day constant, and that day's
     * flag in taskSetting sets the check; an id that maps to no day leaves the button unchecked.
     */
    private void updateWeekdayButtons() {
        for (TextCompoundButton weekdayButton : weekdayButtons) {
            boolean isChecked;

            switch (WeekdayLabels.getWeekday(weekdayButton.getId(), firstWeekday)) {
                case Calendar.SUNDAY:
                    isChecked = taskSetting.isSunday();
                    break;
                case Calendar.MONDAY:
                    isChecked = taskSetting.isMonday();
                    break;
                case Calendar.TUESDAY:
                    isChecked = taskSetting.isTuesday();
                    break;
                case Calendar.WEDNESDAY:
                    isChecked = taskSetting.isWednesday();
                    break;
                case Calendar.THURSDAY:
                    isChecked = taskSetting.isThursday();
                    break;
                case Calendar.FRIDAY:
                    isChecked = taskSetting.isFriday();
                    break;
                case Calendar.SATURDAY:
                    isChecked = taskSetting.isSaturday();
                    break;

                default:
                    isChecked = false;
            }

            // The listener is removed around setChecked, so restoring state neither logs a touch
            // nor calls the presenter.
            weekdayButton.setOnCheckedChangeListener(null);
            weekdayButton.setChecked(isChecked);
            weekdayButton.setOnCheckedChangeListener(weekdayCheckedListener);
        }
    }

    @Override
    public void showTaskSetting(Task taskSetting) {
        // A null task is ignored and the screen stays as it is.
        if (taskSetting != null) {
            // Assigned before the show calls, because setText on the label and setChecked on the
            // switch reach listeners that write into this.taskSetting.
            this.taskSetting = taskSetting;
            showLocation(taskSetting.getLocation());
            showLabel(taskSetting.getLabel());
            showEnabled(taskSetting.isEnabled());
            showDorlaVo(taskSetting.getDorlaVo());
            selectNotifyBefore();
            updateWeekdayButtons();

            // notify that option menu changed
            invalidateOptionsMenu();
        }
    }

    @Override
    public void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    protected String getScreenName() {
        return Analytics2.taskScreenName(taskType);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_task;
    }

    /**
     * The notify values are read first because selectNotifyBefore, reached through
     * showTaskSetting, indexes into them.
     */
    private void initState(Bundle savedState) {
        notifyAtValues = getResources().getStringArray(R.array.notify_at_values);

        if (savedState != null) { // activity restore from state
            firstWeekday = savedState.getInt("FIRST_WEEKDAY");
            taskSetting = (Task) savedState.getSerializable("TASK_SETTING");
            // A state saved without a type falls back to 1, the new-task type.
            taskType = savedState.getInt("TASK_TYPE", 1);
            // Buttons must exist before showTaskSetting updates their checked state. A restored
            // null setting was still loading, so it is loaded again as on a fresh start.
            if (taskSetting == null && getIntent() != null) {
                presenter.loadTask(taskType, getIntent().getLongExtra("TASK_ID", -1L));
            } else {
                setFirstWeekday(firstWeekday);
                showTaskSetting(taskSetting);
            }
        } else { // activity created
            if (getIntent() != null) {
                taskType = getIntent().getIntExtra("TASK_TYPE", 1);
                // A missing id reads as -1 and is passed on unchanged.
                long taskId = getIntent().getLongExtra("TASK_ID", -1L);
                presenter.loadTask(taskType, taskId);
            }
        }

        // Runs after both paths, once taskType is known, because the title follows the type.
        setTitle(TaskTitles.getTitle(getResources(), taskType));
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Views are bound before setupViews uses them, and the presenter is attached before
        // initState may ask it to load the task.
        ButterKnife.bind(this);

        getComponent().inject(this);

        setupViews();
        presenter.attachView(this);
        initState(savedState);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void hideProgress() {
        mProgress.setVisibility(View.GONE);
    }

    private void deleteTask() {
        presenter.deleteTask(taskSetting);
    }

    @Override
    public void onTaskSaved() {
        finishWithOk();
    }

    @Override
    public void onTaskDeleted() {
        finishWithOk();
    }

    /**
     * Used for both a save and a delete, so the caller sees RESULT_OK either way.
     */
    private void finishWithOk() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showIncompleteError() {
        showMessage(R.string.task_setting_incomplete);
    }

    @Override
    public void showAlreadyExistsError() {
        showMessage(R.string.error_task_setting_already_exist);
    }

    @Override
    public void showUnknownError() {
        showMessage(R.string.error_unknown);
    }

    /**
     * Saves the three values that initState reads back on recreation; taskSetting is stored as a
     * Serializable and may be null.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putInt("FIRST_WEEKDAY", firstWeekday);
        bundle.putSerializable("TASK_SETTING", taskSetting);
        bundle.putInt("TASK_TYPE", taskType);
        super.onSaveInstanceState(bundle);
    }

    /**
     * Also reached when showEnabled changes the switch in code, which writes the same value back
     * into taskSetting.
     */
    @OnCheckedChanged(R.id.enabled)
    public void onEnabledChanged(boolean enabled) {
        analytics.logEvent(Analytics2.taskCategory(taskType), "Touch",
                enabled ? Analytics2.eventParams("Enable") : Analytics2.eventParams("Disable"));

        taskSetting.setEnabled(enabled);
    }

    @OnClick(R.id.location)
    public void onLocationClick() {
        analytics.logEvent(Analytics2.taskCategory(taskType), "Touch",
                Analytics2.eventParams("Location"));

        router.navigateToLocationPicker(this, -1L);
    }

    @OnClick(R.id.sun_phase)
    public void onDorlaVoClick() {
        analytics.logEvent(Analytics2.taskCategory(taskType), "Touch",
                Analytics2.eventParams("Sun_Phase"));

        router.navigateToDorlaVoPicker(this, -1L);
    }

    @OnClick(R.id.save)
    public void onSaveSettingClick() {
        analytics.logEvent(Analytics2.taskCategory(taskType), "Touch",
                Analytics2.eventParams("Save"));

        presenter.saveTask(taskSetting);
    }

    /**
     * Adds the delete item only for a task that is not new, and only once. showTaskSetting
     * invalidates the menu after loading, and the findItem check keeps repeated preparation from
     * inflating a second delete item.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (taskSetting != null && !taskSetting.isNew()
                && menu.findItem(R.id.action_delete) == null) {
            getMenuInflater().inflate(R.menu.menu_delete, menu);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_delete:
                deleteTask();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

}

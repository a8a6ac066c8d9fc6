/*
 * Shows the tasks of one type and lets the user toggle, delete, open and add them. onCreate
 * injects presenter and navigator. onViewCreated attaches this view to the presenter, reads the
 * type from the arguments and asks the presenter to load; onDestroyView detaches again. Item
 * clicks outside action mode and the add button open an editor through the Navigator. A result
 * with request code 5 reloads the list, while toggles and deletions go straight to the presenter.
 */
package com.ixvivia.goldenhour.ui.settings.tasks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.analytics.Analytics;
import com.ixvivia.goldenhour.ui.adapter.SelectableAdapter;
import com.ixvivia.goldenhour.ui.adapter.TaskAdapter;
import com.ixvivia.goldenhour.ui.base.BaseMvpSelectableListFragment;
import com.ixvivia.goldenhour.ui.model.Task;
import com.ixvivia.goldenhour.ui.navigation.Navigator;
import com.ixvivia.goldenhour.ui.viewholder.TaskViewHolder;

import java.util.List;

import javax.inject.Inject;

public class TaskListFragment extends BaseMvpSelectableListFragment
        implements TaskListView, TaskViewHolder.OnTaskToggledListener {

    /**
     * The launch intent extra and the fragment argument both use this key for the task type.
     */
    public static final String TASK_TYPE_ARGS = "TASK_TYPE";

    @Inject TaskListPresenter presenter;

    @Inject Navigator navigator;

    /**
     * Holds 0 until readTaskType runs in onViewCreated, so analytics calls made earlier would see
     * type 0.
     */
    private int taskType;

    public static TaskListFragment newInstance(int taskType) {
        TaskListFragment fragment = new TaskListFragment();

        // Pass selected task type to fragment
        Bundle args = new Bundle();
        args.putInt(TASK_TYPE_ARGS, taskType);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected String getScreenName() {
        return Analytics.getScreenName(taskType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 5:
                // Reload task list
                loadTasks(taskType);
                break;
        }
    }

    @Override
    public void onToggled(int position, boolean isEnabled) {
        // createAdapter returns a TaskAdapter, which this cast depends on.
        Task task = ((TaskAdapter) adapter).getItem(position);

        task.setIsActive(isEnabled);
        presenter.updateTask(task);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before onViewCreated, which uses presenter right away.
        inject();
    }

    private void inject() {
        getComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attaching before the first load gives the presenter a view to deliver the tasks to.
        presenter.attachView(this);

        readTaskType(savedInstanceState);
    }

    private void readTaskType(Bundle savedInstanceState) {
        // Get selected item type
        if (getArguments() != null) {
            // If the arguments exist but lack the key, getInt returns 0, not the fallback of 1.
            taskType = getArguments().getInt(TASK_TYPE_ARGS);
        } else {
            taskType = 1;
        }

        // This runs on every view creation, so a recreated view fetches the list again.
        loadTasks(taskType);
    }

    private void loadTasks(int taskType) {
        presenter.loadTasks(taskType);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tasks;
    }

    @Override
    protected SelectableAdapter createAdapter() {
        return setupRecycler();
    }

    protected TaskAdapter setupRecycler() {
        return new TaskAdapter(this, this);
    }

    @Override
    protected void deleteItems(List<Integer> positions) {
        // One analytics event is sent per delete action, however many positions are selected; the
        // positions go to the presenter unchanged.
        analytics.sendEvent(Analytics.getCategory(taskType), "Delete", Analytics.getLabel("Delete"));
        presenter.deleteTasks(positions);
    }

    @Override
    public void onItemClick(int position) {
        // While an action mode is running, a click opens no editor and only reaches the base
        // class.
        if (actionMode == null) {
            analytics.sendEvent(Analytics.getCategory(taskType), "Touch", Analytics.getLabel("Edit"));

            Task task = ((TaskAdapter) adapter).getItem(position);
            long id = task.getId();

            // Opens the type-1 editor for type 1 and the type-2 editor otherwise.
            if (taskType == 1) {
                navigator.openTaskOne(getActivity(), id);
            } else {
                navigator.openTaskTwo(getActivity(), id);
            }
        }
        // Base handling runs for every click, whether or not an editor was opened.
        super.onItemClick(position);
    }

    @Override
    public void onRetry() {
        // Clear adapter and leave action mode
        ((TaskAdapter) adapter).clear();
        // Ending action mode after clearing means no selection outlives the removed rows.
        finishActionMode();
    }

    @OnClick(R.id.add)
    public void onAddClick() {
        analytics.sendEvent(Analytics.getCategory(taskType), "Touch", Analytics.getLabel("Add"));

        // -1 opens the editor for a new task
        if (taskType == 1) {
            // Types other than 1 and 2 open nothing here, whereas onItemClick sends every type
            // other than 1 to the type-2 editor.
            navigator.openTaskOne(getActivity(), -1L);
        } else if (taskType == 2) {
            navigator.openTaskTwo(getActivity(), -1L);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching before super means the presenter no longer points at this view while it is
        // torn down.
        presenter.detachView();
        super.onDestroyView();
    }

}

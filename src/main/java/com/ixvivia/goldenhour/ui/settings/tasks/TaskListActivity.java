/*
 * Hosts the task list screen. newIntent builds a launch intent that carries a task type, and
 * onCreate reads that type back, falling back to 1 when it is absent. The type sets the title
 * through TaskTitles and, on first creation only, is passed to a new TaskListFragment in the
 * container. Results from activities started here are handed on to whichever fragment sits in the
 * container.
 */
package com.ixvivia.goldenhour.ui.settings.tasks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.util.TaskTitles;
import com.ixvivia.goldenhour.ui.base.BaseActivity;

public class TaskListActivity extends BaseActivity {

    @Override
    protected String getScreenName() {
        return null;
    }

    /**
     * Every intent built here carries task type 2 under the fragment's argument key.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, TaskListActivity.class);
        intent.putExtra(TaskListFragment.TASK_TYPE_ARGS, 2);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tasks;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are forwarded by hand so the list fragment can react to them; if the container
        // holds no fragment, only the base handling runs.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);

        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContent(savedInstanceState);
    }

    private void setupContent(Bundle savedInstanceState) {
        // Get type of tasks from intent
        int taskType = getIntent().getIntExtra(TaskListFragment.TASK_TYPE_ARGS, 1);

        // Set title according to task type
        setTitle(TaskTitles.getTitle(getResources(), taskType));

        // Replace empty container with Tasks fragment
        if (savedInstanceState == null) {
            // With saved state, the fragment manager has already restored the fragment and its
            // state, and replacing it here would discard them.
            super.replaceFragment(R.id.container, TaskListFragment.newInstance(taskType));
        }
    }

}

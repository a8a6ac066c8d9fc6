/*
 * Base list fragment with multi-select. A long press opens a contextual action mode, and while it
 * is open each tap or long press toggles one item's selection. Delete hands the selected items to
 * the subclass's deleteItems. When the mode ends, the selections are cleared.
 */
package com.ixvivia.goldenhour.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.ui.adapter.SelectableAdapter;

import java.util.List;

public abstract class BaseMvpSelectableListFragment<A extends SelectableAdapter<T, ?>, T> extends BaseFragment
        implements ActionMode.Callback, SelectableAdapter.ItemListener.BaseView, LoadingView<List<T>> {

    @BindView(R.id.recyclerView)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.progress)
    protected ProgressBar mProgressBar;

    protected A adapter;
    /**
     * Non-null only while an action mode is open; onDestroyActionMode resets it, and every
     * selection change checks it first.
     */
    protected ActionMode actionMode;

    protected abstract A createAdapter();

    protected abstract void deleteItems(List<T> items);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycler();
    }

    private void setupRecycler() {
        adapter = createAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        // A plain tap changes the selection only while an action mode is open; otherwise it does
        // nothing here.
        updateSelection(position);
    }

    @Override
    public boolean onItemLongClick(int position) {
        if (actionMode == null) {
            // Only the first long press opens a mode, because actionMode is set after that. The
            // host activity must be an AppCompatActivity, or the cast throws.
            actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(this);
        }
        updateSelection(position);
        return false;
    }

    private void updateSelection(int position) {
        if (actionMode != null) {
            adapter.toggleSelection(position);
            int selectionCount = adapter.getSelectedItemCount();
            // Deselecting the last item finishes the mode, which runs onDestroyActionMode. For
            // example, with two items selected, toggling one leaves a count of 1 and the mode
            // stays open; toggling the other leaves 0 and the mode finishes.
            if (selectionCount == 0) {
                actionMode.finish();
            } else {
                // The count is passed to the mode as text, then invalidate makes the mode call
                // onPrepareActionMode again.
                actionMode.b(String.valueOf(selectionCount));
                actionMode.invalidate();
            }
        }
    }

    protected void finishActionMode() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public void showLoading() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setItems(List<T> items) {
        if (items != null) {
            adapter.setData(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.selected_action_mode, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_delete:
                // The mode is not finished here; a subclass can call finishActionMode once its
                // deletion is done.
                deleteItems(adapter.getSelectedItems());
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // This runs however the mode ends, so selections never outlive the mode and the next long
        // press starts a fresh one.
        adapter.clearSelections();
        actionMode = null;
    }

    @Override
    public void f() {
        // Closes any open action mode after the superclass call.
        super.f();
        finishActionMode();
    }
}

/*
 * Base list fragment that, once its view exists, builds the subclass's adapter and attaches it to
 * a vertical RecyclerView. Callers of the LoadingView methods then show or hide the progress bar
 * and replace the list items. Subclasses supply the adapter and handle item clicks.
 */
package com.ixvivia.goldenhour.ui.base;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.ui.adapter.ItemAdapter;
import com.ixvivia.goldenhour.ui.viewholder.ItemViewHolder;

import java.util.List;

/**
 * A is the adapter type and T the type of item it shows.
 */
public abstract class BaseMvpListFragment<A extends ItemAdapter<T, ?>, T> extends BaseFragment
        implements LoadingView<List<T>>, ItemViewHolder.ItemClickListener {

    @BindView(R.id.recyclerView)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.progress)
    protected ProgressBar mProgressBar;

    protected A adapter;

    protected abstract A createAdapter();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setItems uses the adapter created here, so it relies on this method having run first.
        setupRecycler();
    }

    private void setupRecycler() {
        adapter = createAdapter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        // mProgressBar becomes null when the view binding is cleared, so calls that arrive after
        // that are ignored.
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
        // A null list is ignored and the items already shown stay in place.
        if (items != null) {
            adapter.setData(items);
            adapter.notifyDataSetChanged();
        }
    }
}

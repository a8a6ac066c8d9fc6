/*
 * Loads DorlaVo items through an injected SunPhasesPresenter into a RecyclerView inside an
 * AlertDialog, and calls a() after reporting a tapped row to the host. a(Context) keeps the host
 * as the listener, a(Bundle) injects the presenter and attaches this view, and c(Bundle) inflates
 * and binds the layout, builds the SunPhasesAdapter with this class as its click listener, and
 * starts loading. Presenter calls into showSunPhases and the progress methods depend on that
 * state, f() releases the bindings and u() detaches the presenter.
 */
package com.ixvivia.goldenhour.ui.dialogs.sunphases;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.b.l;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixvivia.goldenhour.App;
import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.domain.model.DorlaVo;
import com.ixvivia.goldenhour.ui.adapter.SunPhasesAdapter;
import com.ixvivia.goldenhour.ui.base.OnDorlaVoSelectedListener;
import com.ixvivia.goldenhour.ui.viewholder.ItemViewHolder;

import java.util.List;

import javax.inject.Inject;

/**
 * Dialog listing sun phases; the host context must implement OnDorlaVoSelectedListener, and
 * picking a row reports that phase to it.
 */
public class SunPhasesDialog extends l implements SunPhasesView, ItemViewHolder.ItemClickListener {
    /**
     * The id is stored as a long under "SUN_PHASE_ID" in a new Bundle that is handed to g().
     */
    public static SunPhasesDialog newInstance(long dorlaVoId) {
        SunPhasesDialog f = new SunPhasesDialog();

        Bundle args = new Bundle();
        args.putLong("SUN_PHASE_ID", dorlaVoId);
        f.g(args);

        return f;
    }

    @Inject
    SunPhasesPresenter presenter;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.progress)
    ProgressBar mProgressBar;

    private Unbinder unbinder;

    /**
     * Set in setupRecyclerView; showSunPhases and onDorlaVoSelected need it, so c(Bundle) must
     * have run before either.
     */
    private SunPhasesAdapter adapter;
    private OnDorlaVoSelectedListener listener;

    private void injectDependencies() {
        App.getInstance().getAppComponent().getUiComponent().inject(this);
    }

    private void loadSunPhases() {
        presenter.loadSunPhases();
    }

    private void setupRecyclerView() {
        adapter = new SunPhasesAdapter(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(j()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void a(Context context) {
        super.a(context);
        // A context without OnDorlaVoSelectedListener fails here, with the context named in the
        // message, rather than later on a null listener.
        try {
            listener = (OnDorlaVoSelectedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() +
                    " must implement OnDorlaVoSelectedListener");
        }
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

        // presenter stays null until injection, so attachView can only follow it.
        injectDependencies();
        presenter.attachView(this);

        b(true);
    }

    @Override
    public void showSunPhases(List<DorlaVo> sunPhases) {
        // null leaves the current rows in place; any other list, including an empty one, replaces
        // the items and redraws every row.
        if (sunPhases != null) {
            adapter.setItems(sunPhases);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showProgress() {
        // After f() the bar field is null, so a progress call that arrives late does nothing.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorResId(int id) {
        Toast.makeText(j(), id, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(String message) {
        // Text errors are not shown in this dialog.
    }

    @Override
    public void onDorlaVoSelected(int position) {
        // The adapter maps the row position to its DorlaVo, which goes to the host before a()
        // runs.
        listener.onDorlaVoSelected(adapter.getItem(position));
        a();
    }

    @Override
    public Dialog c(Bundle savedInstanceState) {
        View view = k().getLayoutInflater().inflate(R.layout.dialog_locations, null);
        // Binding comes before setupRecyclerView, which uses mRecyclerView.
        unbinder = ButterKnife.bind(this, view);

        AlertDialog.Builder builder = new AlertDialog.Builder(k());
        builder.setView(view);

        // Back cancels the dialog and returns true; other keys return false so default handling
        // still applies.
        builder.setOnKeyListener((dialog, keyCode, event) -> {
            boolean result;
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    dialog.cancel();
                    result = true;
                    break;

                default:
                    result = false;
            }
            return result;
        });

        // The adapter exists before loading starts, so results delivered through showSunPhases
        // have somewhere to go.
        setupRecyclerView();
        loadSunPhases();

        return builder.create();
    }

    @Override
    public void f() {
        super.f();
        // Calling unbind twice throws IllegalStateException from the binding class.
        unbinder.unbind();
    }

    @Override
    public void u() {
        presenter.detachView();
        super.u();
    }
}

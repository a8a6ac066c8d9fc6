/*
 * Shows Location items in a RecyclerView inside an AlertDialog, loads them through an injected
 * LocationsPresenter, and reports the tapped item to the host context before calling a(). The
 * a(Context) override captures the host as OnLocationSelectedListener, a(Bundle) injects the
 * presenter and attaches this view, and c(Bundle) binds the views, builds the adapter and starts
 * the load. Later presenter calls into showLocations and the progress methods depend on that
 * state, f() releases the bindings and u() detaches the presenter.
 */
package com.ixvivia.goldenhour.ui.dialogs.locations;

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
import com.ixvivia.goldenhour.domain.model.Location;
import com.ixvivia.goldenhour.ui.adapter.LocationListAdapter;
import com.ixvivia.goldenhour.ui.adapter.SelectableAdapter;
import com.ixvivia.goldenhour.ui.base.OnLocationSelectedListener;

import java.util.List;

import javax.inject.Inject;

public class LocationsDialog extends l implements SelectableAdapter.ItemListener.BaseView, LocationsView {
    /**
     * The id is stored as a long under "LOCATION_ID" in a new Bundle that is handed to g().
     */
    public static LocationsDialog newInstance(long locationId) {
        LocationsDialog f = new LocationsDialog();

        Bundle args = new Bundle();
        args.putLong("LOCATION_ID", locationId);
        f.g(args);

        return f;
    }

    @Inject
    LocationsPresenter presenter;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.progress)
    ProgressBar mProgressBar;

    private Unbinder unbinder;

    /**
     * Created in setupRecyclerView, so showLocations and onLocationSelected need c(Bundle) to have
     * run first.
     */
    private LocationListAdapter adapter;
    private OnLocationSelectedListener listener;

    private void injectDependencies() {
        App.getInstance().getAppComponent().getUiComponent().inject(this);
    }

    private void loadLocations() {
        presenter.loadLocations();
    }

    private void setupRecyclerView() {
        adapter = new LocationListAdapter(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(j()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void a(Context context) {
        super.a(context);
        try {
            // A context without the listener fails here, with its toString in the message, instead
            // of failing later at a tap.
            listener = (OnLocationSelectedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() +
                    " must implement OnLocationSelectedListener");
        }
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

        // Injection has to come first, because presenter is null until the component fills it.
        injectDependencies();
        presenter.attachView(this);

        b(true);
    }

    @Override
    public void showLocations(List<Location> locations) {
        // A null list is ignored and the rows already shown stay; a non-null list replaces the
        // items and every row is redrawn.
        if (locations != null) {
            adapter.setItems(locations);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showProgress() {
        // The bar is null once f() has unbound the views, so a progress call that arrives later is
        // skipped instead of throwing.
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
    public void onLocationSelected(int position) {
        // The tapped position is turned into its Location through the adapter before the listener
        // sees it.
        listener.onLocationSelected(adapter.getItem(position));
        a();
    }

    @Override
    public Dialog c(Bundle savedInstanceState) {
        View view = k().getLayoutInflater().inflate(R.layout.dialog_locations, null);
        // Binding must precede setupRecyclerView, which reads mRecyclerView.
        unbinder = ButterKnife.bind(this, view);

        AlertDialog.Builder builder = new AlertDialog.Builder(k());
        builder.setView(view);

        // Back cancels the dialog and returns true to consume the key; any other key returns false
        // and is left to default handling.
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

        // The adapter is built before the load starts, so any showLocations call the load triggers
        // finds it set.
        setupRecyclerView();
        loadLocations();

        return builder.create();
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    @Override
    public void f() {
        super.f();
        // A second unbind would throw IllegalStateException from the binding class.
        unbinder.unbind();
    }

    @Override
    public void u() {
        presenter.detachView();
        super.u();
    }
}

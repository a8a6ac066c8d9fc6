/*
 * Lets the user pick a saved location for a home-screen widget that is being placed or
 * reconfigured. onCreate binds the views, has the subclass inject the presenter, attaches itself
 * as the presenter's view, asks it for locations and reads the widget id from the launching
 * intent. The presenter answers through showItems. A tap stores the chosen location for the widget
 * id, broadcasts a configure intent to the subclass's widget class and returns RESULT_OK. Leaving
 * any other way keeps the RESULT_CANCELED that onCreate sets.
 */
package com.ixvivia.goldenhour.ui.widget.sun;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.domain.model.Location;
import com.ixvivia.goldenhour.ui.adapter.LocationListAdapter;
import com.ixvivia.goldenhour.ui.adapter.SelectableAdapter;
import com.ixvivia.goldenhour.ui.base.BaseActivity;
import com.ixvivia.goldenhour.ui.widget.sun.config.SunWidgetConfigPresenter;
import com.ixvivia.goldenhour.ui.widget.sun.config.SunWidgetConfigView;

import java.util.List;

import javax.inject.Inject;

public abstract class BaseSunWidgetConfigure extends BaseActivity implements
        SelectableAdapter.ItemListener.BaseView,
        SunWidgetConfigView {

    /**
     * Filled by ButterKnife.bind in onCreate, so this field and the one below are null before that
     * call.
     */
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.progress) ProgressBar progressBar;

    /**
     * Set only when the subclass's injectDependencies runs; onCreate calls that before attachView,
     * and the two calls must stay in that order.
     */
    @Inject SunWidgetConfigPresenter presenter;

    private LocationListAdapter adapter;

    /**
     * Builds an intent for the given class with the configure action and the widget id. The same
     * shape launches a configure activity when given an activity class and is sent as the
     * onItemClick broadcast when given a widget class.
     */
    public static Intent createConfigureIntent(Context context, int widgetId, Class clazz) {
        Intent intent = new Intent(context, clazz);
        intent.setAction("com.ixvivia.goldenhour.APPWIDGET_CONFIGURE");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        return intent;
    }

    /**
     * Stays INVALID_APPWIDGET_ID when the launching intent has no extras or no id, and that value
     * makes onCreate call finish.
     */
    private int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    /**
     * Must set presenter; onCreate calls it before the presenter is first used.
     */
    protected abstract void injectDependencies();

    protected abstract Class getWidgetClass();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sun_widget_configure;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        injectDependencies();
        presenter.attachView(this);

        // The adapter has to exist before loading starts, since showItems writes into it.
        setupRecyclerView();
        start(savedInstanceState);

        // Find the widget id from the intent.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // If this activity was started with an intent without an app widget ID, finish.
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        }

        // Set the result to CANCELED.  This will cause the widget host to cancel
        // out of the widget placement if they press the back button.
        setResult(RESULT_CANCELED, createResultIntent());
    }

    private void start(Bundle savedInstanceState) {
        loadItems();
    }

    private void loadItems() {
        presenter.loadLocations();
    }

    private void setupRecyclerView() {
        // Setup adapter for the RecyclerView
        adapter = new LocationListAdapter(this);
        // Setup layout manager for items with rows
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Set Item Animator
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(adapter);
    }

    /**
     * Hands the widget id back to the host with both the cancelled and the OK result.
     */
    private Intent createResultIntent() {
        Intent intent = new Intent();
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        return intent;
    }

    @Override
    public void showItems(List<Location> items) {
        // A null list is ignored, and the adapter keeps its current items.
        if (items != null) {
            adapter.setItems(items);
            adapter.f();
        }
    }

    @Override
    public void onItemClick(int position) {
        // notify the widget about the new configuration
        sendBroadcast(createConfigureIntent(this, getWidgetId(), getWidgetClass()));

        // position indexes the Location list that showItems gave the adapter, which is why the
        // item can be cast to Location.
        presenter.saveWidgetLocation(widgetId, (Location) adapter.getItem(position));

        setResult(RESULT_OK, createResultIntent());
        finish();
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    /**
     * Holds INVALID_APPWIDGET_ID until onCreate has read the intent.
     */
    public int getWidgetId() {
        return widgetId;
    }
}

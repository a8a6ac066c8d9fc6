/*
 * Configuration screen shown when a widget is placed, where the user picks the location it shows.
 * onCreate starts with a cancelled result, reads the widget id and attaches the adapter. For a
 * missing id it finishes at once; otherwise it hands the id to the presenter and launches the
 * location load on the presenter's scope. A denied answer to request 280 relaunches the load.
 * Subclasses name the widget provider class through getWidgetClass.
 */
package app.widget;

import adapter.WidgetAdapter;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base.OverlayActivity;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvivia.goldenhour.R;
import databinding.WidgetConfigBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.dialog.ActionLambda;

import insets.InsetsHelper;

import app.location.LocationPermissions;

public abstract class WidgetConfigActivity extends OverlayActivity implements WidgetConfigView {
    public WidgetConfigPresenter presenter;
    public WidgetAdapter adapter;
    /**
     * Created on the first getValue call, which happens in onCreate when the recycler view is
     * first read.
     */
    public final Lazy binding;

    public WidgetConfigActivity() {
        ActionLambda createBinding = new ActionLambda(this, 17);
        binding = LazyKt.lazy(createBinding);
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        boolean useCurrentLocation = false;
        // Set first so that leaving by any path before a choice reports RESULT_CANCELED, which
        // makes the host drop the new widget.
        setResult(RESULT_CANCELED);
        int widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // presenter must be assigned before onCreate runs, because it is read here and
        // dereferenced a few steps below.
        adapter = new WidgetAdapter(presenter);
        InsetsHelper.requireSystemInsets(((WidgetConfigBinding) binding.getValue()).recyclerView);
        RecyclerView recyclerView = ((WidgetConfigBinding) binding.getValue()).recyclerView;
        recyclerView.setAdapter(adapter);
        WidgetConfigPresenter presenter = this.presenter;
        WidgetConfigView view = presenter.view;
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // The presenter's view must be a WidgetConfigActivity, since it is cast here to call
            // setResult and finish.
            Activity activity = (WidgetConfigActivity) view;
            Intent intent = new Intent();
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            activity.setResult(RESULT_CANCELED, intent);
            activity.finish();
        } else {
            presenter.widgetId = widgetId;
            LocationPermissions permissions = presenter.locationPermission;
            // The preference defaults to true when never set, so a first run loads with the
            // current location. The current location is also used when background location is
            // granted or a rationale should be shown.
            if (presenter.preferences.preferences.getBoolean("current_location", true)
                    || permissions.hasBackgroundLocation() || permissions.shouldShowBackgroundRationale()) {
                useCurrentLocation = true;
            }
            ((OverlayActivity) view).showOverlay();
            LoadLocationsAction action = new LoadLocationsAction(presenter, useCurrentLocation, null);
            BuildersKt.launch(presenter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 280) {
            Integer firstResult;
            // An empty result array leaves firstResult null, so nothing is reloaded.
            if (grantResults.length == 0) {
                firstResult = null;
            } else {
                firstResult = grantResults[0];
            }
            // Without the permission the list is loaded without the current location
            if (firstResult != null && firstResult.intValue() == PackageManager.PERMISSION_DENIED) {
                WidgetConfigPresenter presenter = this.presenter;
                ((OverlayActivity) presenter.view).showOverlay();
                LoadLocationsAction action = new LoadLocationsAction(presenter, false, null);
                BuildersKt.launch(presenter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
            }
        }
    }

    @Override
    public final boolean isHomeEnabled() {
        return false;
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_widget_config, null, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.libraries_list);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.libraries_list);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The inflated root must be a CoordinatorLayout, or this cast fails.
        return new WidgetConfigBinding((CoordinatorLayout) view, recyclerView);
    }

    /**
     * Returns the widget provider class that the presenter targets with its configure broadcast
     * after a location is saved.
     */
    public abstract Class getWidgetClass();
}

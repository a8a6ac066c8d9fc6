/*
 * A fragment for the day grid: it inflates the grid layout into an ActivityMainBinding, wires its
 * toolbar, list and refresh layouts, and hands the date and location id from its arguments to a
 * GridPresenter. The presenter drives the screen afterwards through the show, hide, set and state
 * methods. These toggle the list, its spinner and a message panel that serves both the no-location
 * case and the location-service-off case. The binding is built on the first getBinding call and
 * reused, and presenter must be assigned before anything reaches it, since getPresenter throws
 * while it is null.
 */
package app.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ActivityMainBinding;
import app.binding.HorizontalStatsBinding;
import app.binding.SwipeRefreshBinding;
import app.dialog.ActionLambda;
import app.list.ItemAdapter;
import app.location.GeoLocation;
import app.maps.MapsUtils;
import app.reminder.list.ItemDiffCallback;
import data.TaskDao;
import app.ui.handlers.SpacingItemDecoration;
import app.ui.CoordinatesItemBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixvivia.goldenhour.design.widget.CoordinatesView;

import grid.ReloadLocationCoroutine;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.color.MaterialColors;
import com.ixvivia.goldenhour.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import runtime.KotlinIntrinsics;

public final class NotificationView extends InjectableFragment {
    /**
     * Created in onViewCreated and attached to the list there; null until then.
     */
    public ItemAdapter adapter;
    /**
     * Lazy holder for the view binding; its value is computed once, on the first getBinding call,
     * and returned by every later one.
     */
    public final Lazy binding3;
    /**
     * Not assigned anywhere in this class; getPresenter throws while it is still null.
     */
    public GridPresenter presenter;

    public NotificationView() {
        ActionLambda action = new ActionLambda(this, 7);
        this.binding3 = LazyKt.lazy(action);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] strArr, int[] grantResults) {
        KotlinIntrinsics.checkNotNullParameter("permissions", strArr);
        // Only results for request code 290 are handled; any other code returns at once.
        if (requestCode != 290) {
            return;
        }
        // 0 is PackageManager.PERMISSION_GRANTED, so one granted permission is enough. An empty
        // grantResults, as when the request is interrupted, counts as a denial and falls through
        // to the branch below.
        if (ArraysKt.contains(grantResults, 0)) {
            GridPresenter presenter = getPresenter();
            GeoLocation geoLocation = presenter.currentLocation;
            // With no location loaded yet nothing happens; a current-location entry is looked up
            // again, and any other is passed back to updateLocation.
            if (geoLocation != null) {
                if (geoLocation.isCurrentLocation()) {
                    presenter.requestLocation();
                    return;
                } else {
                    presenter.updateLocation(geoLocation);
                    return;
                }
            }
            return;
        }
        GridPresenter presenter2 = getPresenter();
        // On denial the "current_location" preference is set to false with apply, which writes
        // asynchronously, and then ReloadLocationCoroutine runs in the view's lifecycle scope, so
        // it is cancelled if that lifecycle is destroyed.
        presenter2.settings.preferences.edit().putBoolean("current_location", false).apply();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(presenter2.view), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReloadLocationCoroutine(presenter2, null));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Long date;
        KotlinIntrinsics.checkNotNullParameter("view", view);
        super.onViewCreated(view, bundle);
        // The menu must be in place before the listener set below can get clicks on its grid_info
        // item.
        getBinding().toolbar.inflateMenu(R.menu.menu_grid);
        Context context = getContext();
        // Without a context the spinner colors are left as they are; the rest of the setup still
        // runs.
        if (context != null) {
            // 0 is the fallback if the theme lacks the attribute; both spinners get the primary
            // color for the arrow and the accent color for the circle behind it.
            int accentColor = MaterialColors.getColor(context, R.attr.colorPrimary, 0);
            getBinding().statsBinding.refreshLayout.setColorSchemeColors(accentColor);
            getBinding().swipeBinding.emptyRefreshLayout.setColorSchemeColors(accentColor);
            int accentColor2 = MaterialColors.getColor(context, android.R.attr.colorAccent, 0);
            getBinding().statsBinding.refreshLayout.setProgressBackgroundColorSchemeColor(accentColor2);
            getBinding().swipeBinding.emptyRefreshLayout.setProgressBackgroundColorSchemeColor(accentColor2);
        }
        // The adapter is created before the null check below, so that check cannot fail on this
        // path.
        this.adapter = new ItemAdapter(new ItemDiffCallback(4));
        RecyclerView recyclerView = getBinding().statsBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView recyclerView2 = getBinding().statsBinding.recyclerView;
        // Spacing comes from the grid_row_spacing dimension, and the float pixel value is
        // truncated to an int.
        recyclerView2.addItemDecoration(new SpacingItemDecoration((int) recyclerView2.getContext().getResources().getDimension(R.dimen.grid_row_spacing), 1));
        RecyclerView recyclerView3 = getBinding().statsBinding.recyclerView;
        ItemAdapter itemAdapter = this.adapter;
        if (itemAdapter == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView3.setAdapter(itemAdapter);
        // Kind 0 handles menu clicks, 1 the list's pull-to-refresh and 2 the message panel's
        // pull-to-refresh.
        getBinding().toolbar.setOnMenuItemClickListener(new HomeMenuListener(this, 0));
        getBinding().statsBinding.refreshLayout.setOnRefreshListener(new HomeMenuListener(this, 1));
        getBinding().swipeBinding.emptyRefreshLayout.setOnRefreshListener(new HomeMenuListener(this, 2));
        Bundle arguments = getArguments();
        // Both arguments arrive as strings, and a value that is not a whole number makes parseLong
        // or parseInt throw NumberFormatException. For example date "0" becomes 0L, and a missing
        // location_id stays null.
        String string = arguments != null ? arguments.getString("date") : null;
        if (string != null) {
            date = Long.parseLong(string);
        } else {
            date = null;
        }
        String string2 = arguments != null ? arguments.getString("location_id") : null;
        Integer location = string2 != null ? Integer.parseInt(string2) : null;
        // Without arguments this is load(null, null), the same call a pull-to-refresh makes.
        getPresenter().load(location, date);
    }

    @Override // app.presenter.InjectableFragment
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        KotlinIntrinsics.checkNotNullParameter("inflater", inflater);
        // With a null parent and attach false, the root is not attached here and its layout
        // attributes are not resolved against any container.
        View rootView = inflater.inflate(R.layout.fragment_grid, null, false);
        int i2 = R.id.app_bar;
        missingView:
        {
            if (((AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.app_bar)) != null) {
                i2 = R.id.state_layout;
                View findRequiredView = ViewBindings.findChildViewById(rootView, R.id.state_layout);
                if (findRequiredView != null) {
                    int i3 = R.id.disable_current_location_button;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(findRequiredView, R.id.disable_current_location_button);
                    if (materialButton != null) {
                        // The state_layout view is itself the SwipeRefreshLayout, so it is passed
                        // twice to SwipeRefreshBinding.
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findRequiredView;
                        i3 = R.id.state_text;
                        TextView textView = (TextView) ViewBindings.findChildViewById(findRequiredView, R.id.state_text);
                        if (textView != null) {
                            i3 = R.id.turn_on_location_service_button;
                            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(findRequiredView, R.id.turn_on_location_service_button);
                            if (materialButton2 != null) {
                                SwipeRefreshBinding swipeRefreshBinding = new SwipeRefreshBinding(swipeRefreshLayout, materialButton, swipeRefreshLayout, textView, materialButton2, 0);
                                i2 = R.id.coordinates_layout;
                                View findRequiredView2 = ViewBindings.findChildViewById(rootView, R.id.coordinates_layout);
                                if (findRequiredView2 != null) {
                                    int i4 = R.id.coordinates_view;
                                    CoordinatesView coordinatesView = (CoordinatesView) ViewBindings.findChildViewById(findRequiredView2, R.id.coordinates_view);
                                    if (coordinatesView != null) {
                                        i4 = R.id.coordinates_label;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(findRequiredView2, R.id.coordinates_label);
                                        if (textView2 != null) {
                                            CoordinatesItemBinding coordinatesBinding = new CoordinatesItemBinding((LinearLayout) findRequiredView2, coordinatesView, textView2, 5);
                                            i2 = R.id.select_date_fab;
                                            FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.select_date_fab);
                                            if (floatingActionButton != null) {
                                                i2 = R.id.select_location_fab;
                                                FloatingActionButton floatingActionButton2 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.select_location_fab);
                                                if (floatingActionButton2 != null) {
                                                    i2 = R.id.day_strip;
                                                    View findRequiredView3 = ViewBindings.findChildViewById(rootView, R.id.day_strip);
                                                    if (findRequiredView3 != null) {
                                                        int i5 = R.id.day_sunrise;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(findRequiredView3, R.id.day_sunrise);
                                                        if (textView3 != null) {
                                                            i5 = R.id.day_sunset;
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(findRequiredView3, R.id.day_sunset);
                                                            if (textView4 != null) {
                                                                i5 = R.id.day_length;
                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(findRequiredView3, R.id.day_length);
                                                                if (textView5 != null) {
                                                                    HorizontalStatsBinding horizontalStatsBinding = new HorizontalStatsBinding((HorizontalScrollView) findRequiredView3, textView3, textView4, textView5, 0);
                                                                    i2 = R.id.grid_refresh_layout;
                                                                    View findRequiredView4 = ViewBindings.findChildViewById(rootView, R.id.grid_refresh_layout);
                                                                    if (findRequiredView4 != null) {
                                                                        SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) findRequiredView4;
                                                                        // libraries_list is the only lookup that throws on
                                                                        // its own instead of through the ids kept in i2 to
                                                                        // i5.
                                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(findRequiredView4, R.id.libraries_list);
                                                                        if (recyclerView == null) {
                                                                            throw new NullPointerException("Missing required view with ID: ".concat(findRequiredView4.getResources().getResourceName(R.id.libraries_list)));
                                                                        }
                                                                        // grid_refresh_layout is likewise passed twice,
                                                                        // beside its list.
                                                                        TaskDao taskDao = new TaskDao(swipeRefreshLayout2, swipeRefreshLayout2, recyclerView);
                                                                        i2 = R.id.app_toolbar;
                                                                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.app_toolbar);
                                                                        if (materialToolbar != null) {
                                                                            // Reached only after every lookup above returned a
                                                                            // view, seventeen in all.
                                                                            return new ActivityMainBinding((ConstraintLayout) rootView, swipeRefreshBinding, coordinatesBinding, floatingActionButton, floatingActionButton2, horizontalStatsBinding, taskDao, materialToolbar);
                                                                        }
                                                                    }
                                                                    // Reached when grid_refresh_layout or app_toolbar is
                                                                    // missing, and i2 already holds that id.
                                                                    break missingView;
                                                                }
                                                            }
                                                        }
                                                        throw new NullPointerException("Missing required view with ID: ".concat(findRequiredView3.getResources().getResourceName(i5)));
                                                    }
                                                }
                                            }
                                            // Reached when either fab or day_strip is missing.
                                            break missingView;
                                        }
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(findRequiredView2.getResources().getResourceName(i4)));
                                }
                                // Reached when coordinates_layout is missing.
                                break missingView;
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(findRequiredView.getResources().getResourceName(i3)));
                }
            }
        }
        // Covers a missing app_bar or state_layout, reached by falling through, and each break
        // above; i2 names the view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i2)));
    }

    @Override
    public final void hideOverlay() {
        // Only the list's refresh spinner is changed; the message panel's spinner is left as it
        // is.
        getBinding().statsBinding.refreshLayout.setRefreshing(false);
    }

    @Override
    public final void showOverlay() {
        getBinding().statsBinding.refreshLayout.setRefreshing(true);
    }

    /**
     * Throws the uninitialized-property exception naming presenter while the field is null; the
     * throw null after it is never reached.
     */
    public final GridPresenter getPresenter() {
        GridPresenter presenter = this.presenter;
        if (presenter != null) {
            return presenter;
        }
        KotlinIntrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    public final ActivityMainBinding getBinding() {
        return (ActivityMainBinding) this.binding3.getValue();
    }

    /**
     * The list's refresh layout and fabPrimary always change together, under one flag.
     */
    public final void setLoading(boolean next) {
        MapsUtils.setVisibleOrGone(getBinding().statsBinding.refreshLayout, next);
        MapsUtils.setVisibleOrGone(getBinding().fabPrimary, next);
    }

    /**
     * Shares messageText, actionButton and emptyRefreshLayout with showErrorState, so the later
     * call decides what the panel shows. Passing false hides the whole panel, whichever message it
     * holds.
     */
    public final void showEmptyState(boolean value) {
        if (value) {
            getBinding().swipeBinding.messageText.setText(getString(R.string.no_location_message));
            MapsUtils.setGone(getBinding().swipeBinding.actionButton);
            MapsUtils.setVisible(getBinding().swipeBinding.emptyRefreshLayout);
            return;
        }
        MapsUtils.setGone(getBinding().swipeBinding.emptyRefreshLayout);
    }

    /**
     * Unlike showEmptyState, this shows actionButton along with the location-service-off message.
     */
    public final void showErrorState(boolean value) {
        if (value) {
            getBinding().swipeBinding.messageText.setText(getString(R.string.location_service_off_message));
            MapsUtils.setVisible(getBinding().swipeBinding.actionButton);
            MapsUtils.setVisible(getBinding().swipeBinding.emptyRefreshLayout);
            return;
        }
        MapsUtils.setGone(getBinding().swipeBinding.emptyRefreshLayout);
    }

    /**
     * Ends both refresh spinners once a new grid is shown.
     */
    public final void refresh() {
        // Both spinners are stopped, the list's and the message panel's, whichever one was
        // running.
        getBinding().statsBinding.refreshLayout.setRefreshing(false);
        getBinding().swipeBinding.emptyRefreshLayout.setRefreshing(false);
    }

    /**
     * Before the device's location is looked up: no prompt, the spinner runs.
     */
    public final void clearState() {
        // The panel is hidden before the list spinner starts, so no stale message shows under it.
        MapsUtils.setGone(getBinding().swipeBinding.emptyRefreshLayout);
        showOverlay();
    }

    /**
     * The phase list with its date button.
     */
    public final void setContentVisible(boolean visible) {
        // Only delegates to setLoading, so both the list and fabPrimary follow visible.
        setLoading(visible);
    }

    /**
     * The device's location could not be found: the no-location message, with the button that
     * turns the current location off.
     */
    public final void setNoLocationVisible(boolean visible) {
        // Order matters: showEmptyState hides actionButton, and the next line sets it again from
        // visible, so with true the button ends up shown.
        showEmptyState(visible);
        MapsUtils.setVisibleOrGone(getBinding().swipeBinding.actionButton, visible);
        // secondaryButton is hidden in every case, so one left over from the service-off state
        // does not remain.
        MapsUtils.setGone(getBinding().swipeBinding.secondaryButton);
    }

    /**
     * The device's location service is off: the message, with buttons to turn the current
     * location off and to open the location settings.
     */
    public final void setNoServiceVisible(boolean visible) {
        // With false only the panel and secondaryButton are hidden, and actionButton keeps its
        // state. Because both states share emptyRefreshLayout, calling this with false after
        // setNoLocationVisible(true) hides the no-location panel too.
        showErrorState(visible);
        MapsUtils.setVisibleOrGone(getBinding().swipeBinding.secondaryButton, visible);
    }
}

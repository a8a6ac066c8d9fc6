/*
 * Drives a MapView's lifecycle by hand from this fragment's callbacks, sending each event either
 * over the remote map delegate, once the view's delegate x has a MapViewController in a, or to the
 * x object itself while none exists. The screen's views come from a binding inflated lazily from
 * fragment_map, which fails with a named resource id if any required view is missing. MapState is
 * created in onViewCreated and shared by the menu, marker, camera and my-location methods, which
 * throw if it is read earlier. The toolbar switches between VIEW and EDIT modes: EDIT shows the
 * centre marker, and saving moves the presenter's place to the camera target and reloads it.
 */
package app.location.flow;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.gms.internal.ads.j5;
import com.google.android.gms.internal.ads.k7_2;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.design.widget.CoordinatesView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.LooperUtils;
import com.google.android.gms.maps.model.LatLng;

import android.view.MenuItem;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;



import state.MapState;


import com.google.android.gms.maps.internal.ParcelUtils;

import app.util2.LocationResultMapper;

import com.google.android.gms.maps.internal.MapDelegate;
import com.google.android.gms.maps.internal.MapViewRemoteDelegate;
import com.google.android.gms.maps.internal.WeekdayLabels;

import com.google.android.gms.maps.internal.MapViewController;

import runtime.KotlinIntrinsics;

import app.maps.MapsUtils;

import arrays.ArrayUtils;

import app.location.GeoLocation;

import com.google.android.gms.maps.internal.CreateAction;
import com.google.android.gms.maps.internal.LifecycleAction;


import app.ui.AnalyticsPayloadBuilder;
import app.ui.CoordinatesItemBinding;
import app.ui.MainScreenBinding;
import app.binding.HorizontalStatsBinding;
import presenter.SettingsPresenter;

public final class MapFragment extends HiltFragmentBase {
    /**
     * Resolved on first getBinding call, so no lifecycle method here may run before the view can
     * be inflated.
     */
    public final Lazy bindingLazy;
    /**
     * One callback instance, made once, so onViewCreated hands the same object to the controller
     * or to the pending list on every view creation.
     */
    public final MapReadyCallback mapCallback;
    /**
     * Set in onViewCreated; every method that reads it throws an uninitialized-property exception
     * if called before then.
     */
    public MapState mapState;
    /**
     * Read only through getPresenter, which throws if the field is still null.
     */
    public MapPresenter presenter;

    public MapFragment() {
        // The action with selector 0 is the lazy initializer for the binding; selector 1 is reused
        // in onViewCreated as the tertiary FAB's click action.
        PopupMenuAction mapFragmentAction = new PopupMenuAction(this, 0);
        this.bindingLazy = LazyKt.lazy(mapFragmentAction);
        this.mapCallback = new MapReadyCallback(this);
    }

    /**
     * Tells the map before the fragment itself is destroyed; with a controller the event goes to
     * the remote delegate as call 5, otherwise x.e receives 1.
     */
    @Override
    public final void onDestroy() {
        k7_2 mapViewDelegate = ((MapView) getBinding().emptyState.mainView).x;
        MapViewController controller = (MapViewController) mapViewDelegate.a;
        if (controller != null) {
            try {
                j5 remote = (MapViewRemoteDelegate) controller.delegate;
                // A RemoteException from this call is rethrown unchecked as
                // RuntimeRemoteException, the same pattern used by every remote call in this
                // class.
                remote.l3(remote.D2(), 5);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } else {
            mapViewDelegate.e(1);
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        // The fragment resumes before the map is told, whereas onPause, onStop and onDestroy tell
        // the map first.
        super.onResume();
        k7_2 mapViewDelegate = ((MapView) getBinding().emptyState.mainView).x;
        mapViewDelegate.f(null, new LifecycleAction(mapViewDelegate, 1));
    }

    /**
     * Starts the fragment first, then passes the delegate's f a null bundle and a LifecycleAction
     * with selector 0, mirroring onResume's selector 1.
     */
    @Override
    public final void onStart() {
        super.onStart();
        k7_2 mapViewDelegate = ((MapView) getBinding().emptyState.mainView).x;
        mapViewDelegate.f(null, new LifecycleAction(mapViewDelegate, 0));
    }

    /**
     * Mirrors onDestroy: remote call 4 with a controller, otherwise x.e receives 5, and only then
     * the fragment pauses.
     */
    @Override
    public final void onPause() {
        k7_2 mapViewDelegate = ((MapView) getBinding().emptyState.mainView).x;
        MapViewController controller = (MapViewController) mapViewDelegate.a;
        if (controller != null) {
            try {
                j5 remote = (MapViewRemoteDelegate) controller.delegate;
                remote.l3(remote.D2(), 4);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } else {
            mapViewDelegate.e(5);
        }
        super.onPause();
    }

    /**
     * Only request code 290 is handled; any other code returns without touching the presenter.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        KotlinIntrinsics.checkNotNullParameter("permissions", permissions);
        if (requestCode == 290) {
            // Granted branch: the presenter's stored place decides the follow-up, and a null place
            // does nothing at all.
            if (ArrayUtils.allGranted(grantResults)) {
                MapPresenter presenter = getPresenter();
                GeoLocation location = presenter.location;
                if (location != null) {
                    // A current-location place asks for a fresh fix, while a fixed place is
                    // reapplied as is through onLocationChanged.
                    if (location.isCurrentLocation()) {
                        presenter.onLocationRequested();
                        return;
                    } else {
                        presenter.onLocationChanged(location);
                        return;
                    }
                }
                return;
            }
            MapPresenter presenter2 = getPresenter();
            // Denied branch: the "current_location" preference is turned off before the state is
            // reloaded, so the coroutine sees the new setting.
            presenter2.timer.preferences.edit().putBoolean("current_location", false).apply();
            // The coroutine runs in the lifecycle scope of the presenter's screen, so it is
            // cancelled with that owner rather than with this call.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(presenter2.screen), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchLocationState(presenter2, null));
        }
    }

    /**
     * Without a controller, any bundle kept on x.b is copied into the outgoing one; if b is null
     * nothing is saved.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        k7_2 mapViewDelegate = ((MapView) getBinding().emptyState.mainView).x;
        MapViewController controller = (MapViewController) mapViewDelegate.a;
        if (controller == null) {
            Bundle bundle2 = (Bundle) mapViewDelegate.b;
            if (bundle2 != null) {
                bundle.putAll(bundle2);
                return;
            }
            return;
        }
        try {
            Bundle bundle3 = new Bundle();
            // The outgoing bundle is copied into a fresh one, sent to the remote delegate as call
            // 7, filled from the reply, then copied back into the outgoing bundle.
            WeekdayLabels.copyBundle(bundle, bundle3);
            j5 remote = (MapViewRemoteDelegate) controller.delegate;
            Parcel parcelObtainAndWriteInterfaceToken = remote.D2();
            ParcelUtils.writeBundle(parcelObtainAndWriteInterfaceToken, bundle3);
            Parcel parcelTransactForResult = remote.T(parcelObtainAndWriteInterfaceToken, 7);
            // A zero first int in the reply means no bundle came back, so bundle3 keeps only what
            // was copied in.
            if (parcelTransactForResult.readInt() != 0) {
                bundle3.readFromParcel(parcelTransactForResult);
            }
            // The reply parcel is recycled only after the bundle has been read from it.
            parcelTransactForResult.recycle();
            WeekdayLabels.copyBundle(bundle3, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Same order as onPause: remote call 13 with a controller, otherwise x.e receives 4, and then
     * the fragment stops.
     */
    @Override
    public final void onStop() {
        k7_2 mapViewDelegate = ((MapView) getBinding().emptyState.mainView).x;
        MapViewController controller = (MapViewController) mapViewDelegate.a;
        if (controller != null) {
            try {
                j5 remote = (MapViewRemoteDelegate) controller.delegate;
                remote.l3(remote.D2(), 13);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } else {
            mapViewDelegate.e(4);
        }
        super.onStop();
    }

    /**
     * Unlike the other lifecycle forwards, there is no fallback without a controller; the event is
     * dropped and only the fragment handles it.
     */
    @Override
    public final void onLowMemory() {
        MapViewController controller = (MapViewController) ((MapView) getBinding().emptyState.mainView).x.a;
        if (controller != null) {
            try {
                j5 remote = (MapViewRemoteDelegate) controller.delegate;
                remote.l3(remote.D2(), 6);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        super.onLowMemory();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        KotlinIntrinsics.checkNotNullParameter("view", view);
        super.onViewCreated(view, bundle);
        Context context = view.getContext();
        KotlinIntrinsics.checkNotNullExpressionValue("getContext(...)", context);
        // Must be created before updateMenu, which reads mapState's mode and throws if it is
        // missing.
        this.mapState = new MapState(context);
        updateMenu();
        getBinding().toolbar.setOnMenuItemClickListener(this::onToolbarItemClick);
        ((SeekBar) getBinding().summaryItem.extra).setOnSeekBarChangeListener(new SeekBarListener(this, 0));
        // The tertiary FAB's clicks go through MapsUtils' debounced wrapper with the action of
        // selector 1.
        MapsUtils.setDebouncedOnClick(getBinding().tertiaryFab, new PopupMenuAction(this, 1));
        MapView mapView = (MapView) getBinding().emptyState.mainView;
        k7_2 mapViewDelegate = mapView.x;
        // All thread operations are permitted while the map view is being created.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
        // The current policy is kept so the finally block can restore it even if map creation
        // throws.
        StrictMode.ThreadPolicy threadPolicyBuild = new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build();
        StrictMode.setThreadPolicy(threadPolicyBuild);
        try {
            mapViewDelegate.f(bundle, new CreateAction(mapViewDelegate, bundle));
            // If creation left no controller on the delegate, the static k7_2.d is called with the
            // map view.
            if (((MapViewController) mapViewDelegate.a) == null) {
                k7_2.d(mapView);
            }
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }
        MapView mapView2 = (MapView) getBinding().emptyState.mainView;
        // Throws when not on the main thread, before the callback is registered.
        LooperUtils.checkMainThread("getMapAsync() must be called on the main thread");
        MapReadyCallback mapReadyCallback = this.mapCallback;
        LooperUtils.checkNotNull("callback must not be null.", mapReadyCallback);
        k7_2 mapViewDelegate2 = mapView2.x;
        MapViewController controller = (MapViewController) mapViewDelegate2.a;
        // With a controller the callback goes straight to getMapAsync; otherwise it is appended to
        // the ArrayList held in the delegate's i.
        if (controller != null) {
            controller.getMapAsync(mapReadyCallback);
        } else {
            ((ArrayList) mapViewDelegate2.i).add(mapReadyCallback);
        }
    }

    /**
     * Casts the lazy value to MainScreenBinding; the first call inflates the layout through the
     * lazy initializer.
     */
    public final MainScreenBinding getBinding() {
        return (MainScreenBinding) this.bindingLazy.getValue();
    }

    /**
     * Looks up each required view in turn, keeping the id being sought in i (top level), i2 (state
     * panel), i3 (coordinates), i4 (time slider), i5 (day strip) or i6 (map layout), so the throw
     * that follows a failed lookup names that id.
     */
    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        KotlinIntrinsics.checkNotNullParameter("inflater", layoutInflater);
        // Inflated with no parent and without attaching, so the root can be returned as the
        // binding's own view.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_map, null, false);
        int i = R.id.app_bar;
        // The app bar is only checked for presence; it is not stored in the binding.
        if (((AppBarLayout) LocationResultMapper.findChildViewById(viewInflate, R.id.app_bar)) != null) {
            i = R.id.state_layout;
            View viewFindChildView = LocationResultMapper.findChildViewById(viewInflate, R.id.state_layout);
            if (viewFindChildView != null) {
                int i2 = R.id.disable_current_location_button;
                MaterialButton materialButton = (MaterialButton) LocationResultMapper.findChildViewById(viewFindChildView, R.id.disable_current_location_button);
                if (materialButton != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) viewFindChildView;
                    i2 = R.id.state_text;
                    TextView textView = (TextView) LocationResultMapper.findChildViewById(viewFindChildView, R.id.state_text);
                    if (textView != null) {
                        i2 = R.id.turn_on_location_service_button;
                        MaterialButton materialButton2 = (MaterialButton) LocationResultMapper.findChildViewById(viewFindChildView, R.id.turn_on_location_service_button);
                        if (materialButton2 != null) {
                            // The state panel's root ConstraintLayout is passed twice, once as the
                            // root and once as the container that the prompt methods show and
                            // hide.
                            SettingsPresenter settingsPresenter = new SettingsPresenter(constraintLayout, materialButton, constraintLayout, textView, materialButton2, 6);
                            i = R.id.coordinates_layout;
                            View viewFindChildView2 = LocationResultMapper.findChildViewById(viewInflate, R.id.coordinates_layout);
                            if (viewFindChildView2 != null) {
                                int i3 = R.id.coordinates_view;
                                CoordinatesView coordinatesView = (CoordinatesView) LocationResultMapper.findChildViewById(viewFindChildView2, R.id.coordinates_view);
                                if (coordinatesView != null) {
                                    i3 = R.id.coordinates_label;
                                    TextView textView2 = (TextView) LocationResultMapper.findChildViewById(viewFindChildView2, R.id.coordinates_label);
                                    if (textView2 != null) {
                                        // The coordinates row: its LinearLayout root, the
                                        // coordinates view and its label.
                                        CoordinatesItemBinding coordinatesItemBinding = new CoordinatesItemBinding((LinearLayout) viewFindChildView2, coordinatesView, textView2, 0);
                                        i = R.id.time_slider;
                                        View viewFindChildView3 = LocationResultMapper.findChildViewById(viewInflate, R.id.time_slider);
                                        if (viewFindChildView3 != null) {
                                            int i4 = R.id.next_button;
                                            ImageButton imageButton = (ImageButton) LocationResultMapper.findChildViewById(viewFindChildView3, R.id.next_button);
                                            if (imageButton != null) {
                                                i4 = R.id.previous_button;
                                                ImageButton imageButton2 = (ImageButton) LocationResultMapper.findChildViewById(viewFindChildView3, R.id.previous_button);
                                                if (imageButton2 != null) {
                                                    i4 = R.id.time_date;
                                                    TextView textView3 = (TextView) LocationResultMapper.findChildViewById(viewFindChildView3, R.id.time_date);
                                                    if (textView3 != null) {
                                                        i4 = R.id.time_title;
                                                        TextView textView4 = (TextView) LocationResultMapper.findChildViewById(viewFindChildView3, R.id.time_title);
                                                        if (textView4 != null) {
                                                            i4 = R.id.time_subtitle;
                                                            TextView textView5 = (TextView) LocationResultMapper.findChildViewById(viewFindChildView3, R.id.time_subtitle);
                                                            if (textView5 != null) {
                                                                i4 = R.id.seek_bar;
                                                                SeekBar seekBar = (SeekBar) LocationResultMapper.findChildViewById(viewFindChildView3, R.id.seek_bar);
                                                                if (seekBar != null) {
                                                                    LinearLayout linearLayout = (LinearLayout) viewFindChildView3;
                                                                    // The time slider's LinearLayout is passed both as
                                                                    // the root and as the last argument, alongside the
                                                                    // two buttons, three texts and the seek bar.
                                                                    AnalyticsPayloadBuilder analyticsPayloadBuilder = new AnalyticsPayloadBuilder(linearLayout, imageButton, imageButton2, textView3, textView4, textView5, seekBar, linearLayout);
                                                                    i = R.id.select_date_fab;
                                                                    FloatingActionButton floatingActionButton = (FloatingActionButton) LocationResultMapper.findChildViewById(viewInflate, R.id.select_date_fab);
                                                                    if (floatingActionButton != null) {
                                                                        i = R.id.select_location_fab;
                                                                        FloatingActionButton floatingActionButton2 = (FloatingActionButton) LocationResultMapper.findChildViewById(viewInflate, R.id.select_location_fab);
                                                                        if (floatingActionButton2 != null) {
                                                                            i = R.id.select_map_type_fab;
                                                                            FloatingActionButton floatingActionButton3 = (FloatingActionButton) LocationResultMapper.findChildViewById(viewInflate, R.id.select_map_type_fab);
                                                                            if (floatingActionButton3 != null) {
                                                                                i = R.id.day_strip;
                                                                                View viewFindChildView4 = LocationResultMapper.findChildViewById(viewInflate, R.id.day_strip);
                                                                                if (viewFindChildView4 != null) {
                                                                                    int i5 = R.id.day_sunrise;
                                                                                    TextView textView6 = (TextView) LocationResultMapper.findChildViewById(viewFindChildView4, R.id.day_sunrise);
                                                                                    if (textView6 != null) {
                                                                                        i5 = R.id.day_sunset;
                                                                                        TextView textView7 = (TextView) LocationResultMapper.findChildViewById(viewFindChildView4, R.id.day_sunset);
                                                                                        if (textView7 != null) {
                                                                                            i5 = R.id.day_length;
                                                                                            TextView textView8 = (TextView) LocationResultMapper.findChildViewById(viewFindChildView4, R.id.day_length);
                                                                                            if (textView8 != null) {
                                                                                                HorizontalStatsBinding horizontalStatsBinding = new HorizontalStatsBinding((HorizontalScrollView) viewFindChildView4, textView6, textView7, textView8, 1);
                                                                                                i = R.id.map_layout;
                                                                                                View viewFindChildView5 = LocationResultMapper.findChildViewById(viewInflate, R.id.map_layout);
                                                                                                if (viewFindChildView5 != null) {
                                                                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) viewFindChildView5;
                                                                                                    int i6 = R.id.map_guideline;
                                                                                                    Guideline guideline = (Guideline) LocationResultMapper.findChildViewById(viewFindChildView5, R.id.map_guideline);
                                                                                                    if (guideline != null) {
                                                                                                        i6 = R.id.map_info_table;
                                                                                                        View viewFindChildView6 = LocationResultMapper.findChildViewById(viewFindChildView5, R.id.map_info_table);
                                                                                                        if (viewFindChildView6 != null) {
                                                                                                            // The info text sits one level deeper, inside the
                                                                                                            // info table, so its lookup throws at once with its
                                                                                                            // own id instead of going through i6.
                                                                                                            TextView textView9 = (TextView) LocationResultMapper.findChildViewById(viewFindChildView6, R.id.map_info_text);
                                                                                                            if (textView9 == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(viewFindChildView6.getResources().getResourceName(R.id.map_info_text)));
                                                                                                            }
                                                                                                            SettingsPresenter tableBinding = new SettingsPresenter((TableLayout) viewFindChildView6, 5, textView9);
                                                                                                            i6 = R.id.map_view;
                                                                                                            MapView mapView = (MapView) LocationResultMapper.findChildViewById(viewFindChildView5, R.id.map_view);
                                                                                                            if (mapView != null) {
                                                                                                                i6 = R.id.map_center_marker;
                                                                                                                ImageView imageView = (ImageView) LocationResultMapper.findChildViewById(viewFindChildView5, R.id.map_center_marker);
                                                                                                                if (imageView != null) {
                                                                                                                    // The map panel holds its root twice, the info table
                                                                                                                    // binding, the MapView and the centre-marker image.
                                                                                                                    SettingsPresenter settingsPresenter2 = new SettingsPresenter(constraintLayout2, constraintLayout2, tableBinding, mapView, imageView, 7);
                                                                                                                    i = R.id.app_toolbar;
                                                                                                                    MaterialToolbar materialToolbar = (MaterialToolbar) LocationResultMapper.findChildViewById(viewInflate, R.id.app_toolbar);
                                                                                                                    if (materialToolbar != null) {
                                                                                                                        // Reached only when every view above was found. No
                                                                                                                        // partial binding is ever returned.
                                                                                                                        // The map panel is the binding's emptyState and the state panel its headerBinding, as the
                                                                                                                        // page reads them.
                                                                                                                        return new MainScreenBinding((ConstraintLayout) viewInflate, settingsPresenter2, coordinatesItemBinding, analyticsPayloadBuilder, floatingActionButton, floatingActionButton2, floatingActionButton3, horizontalStatsBinding, settingsPresenter, materialToolbar);
                                                                                                                    }
                                                                                                                    // Example: if app_toolbar is missing, i was last set
                                                                                                                    // to R.id.app_toolbar, so the message reads "Missing
                                                                                                                    // required view with ID: " followed by that
                                                                                                                    // resource's name.
                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                    // Reached for any missing map_layout child except
                                                                                                    // map_info_text; i6 holds the last id tried, for
                                                                                                    // example R.id.map_view if the MapView lookup
                                                                                                    // failed.
                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(viewFindChildView5.getResources().getResourceName(i6)));
                                                                                                }
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(viewFindChildView4.getResources().getResourceName(i5)));
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Reached when any time slider child is missing; i4
                                            // names the first one not found, since lookups stop
                                            // there.
                                            throw new NullPointerException("Missing required view with ID: ".concat(viewFindChildView3.getResources().getResourceName(i4)));
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
                                    }
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(viewFindChildView2.getResources().getResourceName(i3)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewFindChildView.getResources().getResourceName(i2)));
            }
        }
        // Reached only when the app bar or the state panel itself is missing, the two lookups for
        // which i is still the current id.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    /**
     * Returns the injected presenter, or throws an uninitialized-property exception naming
     * "presenter" if it was never assigned.
     */
    public final MapPresenter getPresenter() {
        MapPresenter mapPresenter = this.presenter;
        if (mapPresenter != null) {
            return mapPresenter;
        }
        KotlinIntrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    public final void updateMenu() {
        // Clearing before inflating keeps repeated calls from adding a second copy of every item.
        getBinding().toolbar.getMenu().clear();
        getBinding().toolbar.inflateMenu(R.menu.menu_map);
        MapState mapState = this.mapState;
        if (mapState == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("mapState");
            throw null;
        }
        // VIEW mode keeps action_move_place and drops action_done; any other mode keeps
        // action_done and drops action_move_place.
        if (mapState.mode == ScreenMode.VIEW) {
            getBinding().toolbar.getMenu().removeItem(R.id.action_done);
        } else {
            getBinding().toolbar.getMenu().removeItem(R.id.action_move_place);
        }
    }

    /**
     * Drops both marker references so they are made anew, then sends remote call 14 to the map
     * delegate; without a map only the references are cleared.
     */
    public final void resetMapState() {
        MapState mapState = this.mapState;
        if (mapState == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("mapState");
            throw null;
        }
        mapState.locationMarker = null;
        mapState.dialMarker = null;
        GoogleMap mapHandle = mapState.map;
        if (mapHandle != null) {
            try {
                j5 remote = (MapDelegate) mapHandle.delegate;
                remote.l3(remote.D2(), 14);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }

    public final void saveCameraPosition() {
        MapState mapState = this.mapState;
        if (mapState == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("mapState");
            throw null;
        }
        GoogleMap mapHandle = mapState.map;
        // Stores null when no map is attached, so a later reader cannot tell an unattached map
        // from a missing camera position.
        mapState.cameraPosition = mapHandle != null ? mapHandle.getCameraPosition() : null;
    }

    /**
     * Has no effect until a map is attached; otherwise the flag is written to the parcel as 1 or 0
     * and sent as remote call 22.
     */
    public final void setMyLocationEnabled(boolean enabled) {
        MapState mapState = this.mapState;
        if (mapState == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("mapState");
            throw null;
        }
        GoogleMap mapHandle = mapState.map;
        if (mapHandle != null) {
            try {
                j5 remote = (MapDelegate) mapHandle.delegate;
                Parcel parcelObtainAndWriteInterfaceToken = remote.D2();
                int tag = ParcelUtils.tag;
                parcelObtainAndWriteInterfaceToken.writeInt(enabled ? 1 : 0);
                remote.l3(parcelObtainAndWriteInterfaceToken, 22);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }

    /**
     * Toggles the map panel, the time slider holder and two FABs together through
     * setVisibleOrGone, so they are always shown or hidden as a group.
     */
    public final void setViewsVisible(boolean visible) {
        MapsUtils.setVisibleOrGone((ConstraintLayout) getBinding().emptyState.frame, visible);
        MapsUtils.setVisibleOrGone((LinearLayout) getBinding().summaryItem.sessionHolder, visible);
        MapsUtils.setVisibleOrGone(getBinding().primaryFab, visible);
        MapsUtils.setVisibleOrGone(getBinding().tertiaryFab, visible);
    }

    /**
     * Shares the state panel with setNoDataPromptVisible; this one sets the no-location message
     * and hides the secondary button.
     */
    public final void setPermissionPromptVisible(boolean visible) {
        if (visible) {
            ((TextView) getBinding().headerBinding.mainView).setText(getString(R.string.no_location_message));
            MapsUtils.setGone((MaterialButton) getBinding().headerBinding.secondaryView);
            MapsUtils.setVisible((ConstraintLayout) getBinding().headerBinding.container);
            return;
        }
        // Hiding hides the shared container, so it also hides the no-data prompt if that was
        // showing.
        MapsUtils.setGone((ConstraintLayout) getBinding().headerBinding.container);
    }

    /**
     * Same panel as the permission prompt, but with the location-service message and the secondary
     * button shown.
     */
    public final void setNoDataPromptVisible(boolean visible) {
        if (visible) {
            ((TextView) getBinding().headerBinding.mainView).setText(getString(R.string.location_service_off_message));
            MapsUtils.setVisible((MaterialButton) getBinding().headerBinding.secondaryView);
            MapsUtils.setVisible((ConstraintLayout) getBinding().headerBinding.container);
            return;
        }
        MapsUtils.setGone((ConstraintLayout) getBinding().headerBinding.container);
    }

    /**
     * Sets VIEW mode, refreshes the menu so only action_move_place shows, and hides the centre
     * marker image.
     */
    public final void switchToViewMode() {
        MapState mapState = this.mapState;
        if (mapState == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("mapState");
            throw null;
        }
        mapState.mode = ScreenMode.VIEW;
        updateMenu();
        ImageView imageView = (ImageView) getBinding().emptyState.secondaryView;
        KotlinIntrinsics.checkNotNullExpressionValue("marker", imageView);
        MapsUtils.setGone(imageView);
    }

    /**
     * The toolbar's items: edit (R.id.action_move_place, shown in VIEW mode) lets the map be panned under the
     * centre marker; save (R.id.action_done, shown in EDIT mode) moves the shown place to the map's centre,
     * keeps the camera where it is, saves the place and reloads it (UpdateLocationState).
     */
    public final boolean onToolbarItemClick(MenuItem item) {
        MapState mapState = this.mapState;
        if (mapState == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("mapState");
            throw null;
        }
        // Any id other than the two below returns false, leaving the click unconsumed.
        int itemId = item.getItemId();
        if (itemId == R.id.action_move_place) {
            // The mode is set before updateMenu so the refreshed menu drops action_move_place and
            // keeps action_done.
            mapState.mode = ScreenMode.EDIT;
            updateMenu();
            MapsUtils.setVisible((ImageView) getBinding().emptyState.secondaryView);
            return true;
        }
        if (itemId == R.id.action_done) {
            MapPresenter presenter = getPresenter();
            GeoLocation location = presenter.location;
            GoogleMap map = mapState.map;
            // Without a place or an attached map nothing is moved or saved, yet the screen still
            // returns to VIEW mode below.
            if (location != null && map != null) {
                LatLng target = map.getCameraPosition().target;
                // Only the coordinates change: id, order, name, country and time zone are copied.
                // Example: a camera target of 48.85, 2.35 yields a place with latitude 48.85 and
                // longitude 2.35.
                GeoLocation moved = new GeoLocation(location.id, location.order, location.name, target.latitude, target.longitude, location.country, location.timeZoneId);
                presenter.location = moved;
                // The camera position is captured before resetMapState sends its remote call to
                // the map.
                saveCameraPosition();
                // The markers are made anew at the new place when it is shown again.
                resetMapState();
                // The save runs in this fragment's lifecycle scope, so leaving the screen cancels
                // it.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateLocationState(presenter, moved, null));
            }
            // Runs whether or not the move happened, so the centre marker is hidden and
            // action_move_place comes back in every case.
            switchToViewMode();
            return true;
        }
        return false;
    }
}

/*
 * Receives two kinds of binder callbacks from the maps service and routes each to app code: a
 * map-ready call and a camera-move call, chosen by which constructor built the stub. On map ready,
 * handleTransaction wraps the delivered map delegate and stores it in the fragment's MapState. It
 * then registers a second stub of the camera-move kind so later moves reach
 * MapState.onCameraMoved, applies UI settings, map type and a raw-resource style, and wires the
 * screen's buttons, location-state coroutine and shared date LiveData to the MapPresenter. The
 * fragment's mapState must be set before the map-ready call arrives.
 */
package app.maps;

import app.dialog.ActionLambda;
import app.dialog.DateSelection;

import app.locations.ui.ClickActionHandler;

import app.location.flow.MapFragment;
import app.location.flow.MapPresenter;
import app.location.flow.MapReadyCallback;
import app.location.flow.ObserveLocationState;

import app.presenter.ObserverWrapper;

import app.ui.handlers.ActionClickListener;

import com.google.android.gms.maps.internal.InterfaceStub;

import runtime.KotlinIntrinsics;

import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.ImageButton;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.material.button.MaterialButton;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;



import com.google.android.gms.maps.internal.MapDelegate;
import com.google.android.gms.maps.internal.UiSettingsDelegate;

import events.BoundCall;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ParcelUtils;
import settings.SettingsCacheHandler;
import state.MapState;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.ixvivia.goldenhour.R;

import app.dialog.SelectedDate;

public final class MapCallbackStub extends InterfaceStub {
    /**
     * Selects the branch in handleTransaction: 0 for the map-ready stub, whose target is a
     * MapReadyCallback, and 1 for the camera-move stub, whose target is a BoundCall.
     */
    public final int kind;
    /**
     * Cast to the type that matches kind, so kind and target must always be set together, as both
     * constructors do.
     */
    public final Object target;

    public MapCallbackStub(BoundCall target) {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener", 3);
        this.kind = 1;
        this.target = target;
    }

    public MapCallbackStub(MapReadyCallback target) {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 3);
        this.kind = 0;
        this.target = target;
    }


    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // map ready: set up the received map and the screen's controls
                if (code != 1) {
                    // Any transaction code other than 1 is reported as unhandled by returning
                    // false, with nothing read from data.
                    return false;
                }
                MapDelegate asInterface;
                // A null binder yields a null delegate, which is still wrapped in a GoogleMap
                // below.
                IBinder readStrongBinder = data.readStrongBinder();
                if (readStrongBinder == null) {
                    asInterface = null;
                } else {
                    // In the same process queryLocalInterface returns the local object and it is
                    // used directly; otherwise a proxy over the remote binder is built.
                    IInterface localInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                    asInterface = localInterface instanceof MapDelegate ? (MapDelegate) localInterface : new MapDelegate(readStrongBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 4);
                }
                int marker = ParcelUtils.marker;
                // The map-ready payload is exactly one binder, so any bytes left unread make the
                // parcel malformed and the call fails instead of being handled.
                int dataAvail = data.dataAvail();
                if (dataAvail > 0) {
                    throw new BadParcelableException("Parcel data not fully consumed, unread size: " + dataAvail);
                }
                GoogleMap wrappedMap = new GoogleMap(asInterface);
                MapFragment fragment = ((MapReadyCallback) target).fragment;
                KotlinIntrinsics.checkParameter("this$0", fragment);
                MapDelegate mapDelegate = (MapDelegate) wrappedMap.delegate;
                MapState mapState = fragment.mapState;
                // A map arriving before the fragment has created its MapState is a hard failure;
                // throwUninitialized throws, so the following throw is never reached.
                if (mapState == null) {
                    KotlinIntrinsics.throwUninitialized("mapState");
                    throw null;
                }
                // The map is stored before any listener is registered, so later MapState code can
                // read it.
                mapState.map = wrappedMap;
                // Pairs mapState with the map; when the camera-move stub fires, the default branch
                // calls mapState.onCameraMoved with this same map.
                BoundCall cameraMoveCall = new BoundCall(mapState, 7, wrappedMap);
                // Each service call below turns a checked RemoteException into the unchecked
                // RuntimeRemoteException, so a dead service aborts the whole setup. The style load
                // is the exception: it is caught further down.
                try {
                    MapCallbackStub cameraMoveStub = new MapCallbackStub(cameraMoveCall);
                    Parcel request = mapDelegate.D2();
                    ParcelUtils.writeBinder(request, cameraMoveStub);
                    mapDelegate.l3(request, 97);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                try {
                    Parcel request = mapDelegate.D2();
                    request.writeInt(1);
                    mapDelegate.l3(request, 41);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                SettingsCacheHandler settingsCacheHandler;
                try {
                    // UI settings are fetched from the service only once and cached on the map
                    // object; later callers get the cached SettingsCacheHandler.
                    if (wrappedMap.uiSettings == null) {
                        Parcel settingsReply = mapDelegate.T(mapDelegate.D2(), 25);
                        IBinder settingsBinder = settingsReply.readStrongBinder();
                        UiSettingsDelegate settingsDelegate;
                        if (settingsBinder == null) {
                            settingsDelegate = null;
                        } else {
                            IInterface settingsInterface = settingsBinder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                            settingsDelegate = settingsInterface instanceof UiSettingsDelegate ? (UiSettingsDelegate) settingsInterface
                                    : new UiSettingsDelegate(settingsBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 4);
                        }
                        // The reply parcel is recycled only after its binder has been read out of
                        // it.
                        settingsReply.recycle();
                        wrappedMap.uiSettings = new SettingsCacheHandler(settingsDelegate);
                    }
                    settingsCacheHandler = (SettingsCacheHandler) wrappedMap.uiSettings;
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                // Fails with a NullPointerException here if no settings handler could be obtained,
                // before any call is made through it.
                settingsCacheHandler.getClass();
                try {
                    UiSettingsDelegate uiDelegate = (UiSettingsDelegate) settingsCacheHandler.wrapped;
                    Parcel request = uiDelegate.D2();
                    request.writeInt(0);
                    uiDelegate.l3(request, 18);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                wrappedMap.setMapType(1);
                try {
                    // The style comes from a raw resource read through the map view's context. A
                    // missing or invalid resource, or a RemoteException rethrown by the inner
                    // catch, is swallowed by the outer catch, so the map keeps its default look.
                    MapStyleOptions style = MapStyleOptions.loadRawResourceStyle(((MapView) fragment.getBinding().emptyState.mainView).getContext(), R.raw.map_style);
                    try {
                        Parcel request = mapDelegate.D2();
                        ParcelUtils.writeParcelable(request, style);
                        Parcel styleReply = mapDelegate.T(request, 91);
                        // The int in the reply is read and discarded.
                        styleReply.readInt();
                        styleReply.recycle();
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                } catch (Exception e) {
                    // a failed style load is ignored
                }
                // Each ClickActionHandler binds one presenter method by name. Four buttons go
                // through setDebouncedOnClick, so taps within 500 ms of a handled tap are dropped.
                // The plus and minus buttons use a plain listener, so every tap counts.
                MapPresenter presenter = fragment.getPresenter();
                ClickActionHandler clickActionHandler = new ClickActionHandler(0, presenter, MapPresenter.class, "onDisableCurrentLocationClick", "onDisableCurrentLocationClick()V", 0, 5);
                MapFragment view = presenter.screen;
                MapsUtils.setDebouncedOnClick((MaterialButton) view.getBinding().headerBinding.frame, new ActionLambda(clickActionHandler, 13));
                ClickActionHandler clickActionHandler2 = new ClickActionHandler(0, presenter, MapPresenter.class, "onMinusClick", "onMinusClick()V", 0, 6);
                ((ImageButton) view.getBinding().summaryItem.connectionProvider).setOnClickListener(new ActionClickListener(clickActionHandler2, 3));
                ClickActionHandler clickActionHandler3 = new ClickActionHandler(0, presenter, MapPresenter.class, "onPlusClick", "onPlusClick()V", 0, 7);
                ((ImageButton) view.getBinding().summaryItem.appInfo).setOnClickListener(new ActionClickListener(clickActionHandler3, 4));
                ClickActionHandler clickActionHandler4 = new ClickActionHandler(0, presenter, MapPresenter.class, "onSelectDateClick", "onSelectDateClick()V", 0, 8);
                MapsUtils.setDebouncedOnClick(view.getBinding().primaryFab, new ActionLambda(clickActionHandler4, 14));
                ClickActionHandler clickActionHandler5 = new ClickActionHandler(0, presenter, MapPresenter.class, "onSelectLocationClick", "onSelectLocationClick()V", 0, 9);
                MapsUtils.setDebouncedOnClick(view.getBinding().secondaryFab, new ActionLambda(clickActionHandler5, 15));
                ClickActionHandler clickActionHandler6 = new ClickActionHandler(0, presenter, MapPresenter.class, "onTurnOnLocationServiceClick", "onTurnOnLocationServiceClick()V", 0, 10);
                MapsUtils.setDebouncedOnClick((MaterialButton) view.getBinding().headerBinding.secondaryView, new ActionLambda(clickActionHandler6, 16));
                // Runs in the view's lifecycle scope, so the location-state collection is
                // cancelled when that lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(view), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveLocationState(presenter, null));
                MutableLiveData<SelectedDate> dateFlow = DateSelection.dateFlow;
                // A picked date reloads the shown place for that day.
                Function1 dateCallback = date -> {
                    presenter.onDateSelected((SelectedDate) date);
                    return Unit.INSTANCE;
                };
                // dateFlow is a shared static LiveData observed with the view as owner. The
                // callback runs only while the view is started, and a date already set is
                // delivered as soon as the observer becomes active.
                dateFlow.observe(view, new ObserverWrapper(dateCallback, 1));
                // Marks the reply as carrying no exception before reporting the call as handled.
                reply.writeNoException();
                return true;
            default:
                // camera moved: forward to the map state
                if (code != 1) {
                    return false;
                } else {
                    // Camera-move stubs are only built with a BoundCall whose receiver is a
                    // MapState and whose argument is the GoogleMap, as set up in the map-ready
                    // branch.
                    BoundCall call = (BoundCall) target;
                    MapState it = (MapState) call.receiver;
                    KotlinIntrinsics.checkParameter("this$0", it);
                    it.onCameraMoved((GoogleMap) call.argument);
                    reply.writeNoException();
                    return true;
                }
        }
    }
}

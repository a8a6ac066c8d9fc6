package app.forwarding;

import android.app.Activity;
import android.app.Service;
import android.os.BadParcelableException;
import android.os.Handler;
import android.os.NetworkOnMainThreadException;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.Ec;
import com.google.android.gms.internal.ads.j5;
import com.google.android.gms.internal.ads.k7_2;
import com.google.android.gms.internal.measurement.d0_2;
import com.google.android.gms.internal.measurement.e0;
import com.google.android.gms.internal.measurement.n0_2;

import actionbar.ToolbarBar;

import adoptions.AdOptions;

import adrequest.AdRequestData;

import analytics.MeasurementEventListener;

import client.RequestData;
import client.ServiceClient;

import codec.ParcelCodec;

import defaults.EmptyExtras;

import deferred.PendingCall;

import dispatch.DispatchRunnable;

import extras.CreationExtras;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Map;

import fragment.BaseFragment;
import fragment.FragmentManager;
import fragment.PendingRequest;

import functions.Function0;
import functions.Function1;

import interstitial.ContentCallback;
import interstitial.LoadCallback;

import jvm.ClassLookup;
import jvm.ClassRef;
import runtime.KotlinIntrinsics;

import layout.ButtonContainer;

import lifecycle.ViewModelResolver;

import logging.LoggingClient;
import logging.LoggingServiceProxy;

import app.location.flow.MapFragment;
import map.MapTypeListener;

import mapsupport.EventLogger;
import mapsupport.MapController;

import measurement.Logger;
import measurement.MeasurementRuntime;
import measurement.MeasurementService;
import measurement.RequestCallback;

import menu.CascadingPopup;
import menu.MenuCallback;
import menu.MenuItemModel;
import menu.MenuModel;
import menu.PresenterCallback;
import menu.ShownMenu;
import menu.SubMenuModel;

import network.Route;

import popup.MapTypePopup;

import recycler.ItemAdapter;

import result.ResultCallback;

import app.search.SearchBottomSheetFragment;
import app.search.DorlaVoPresenter;

import state.MapState;

import tasks.TaskResult;

import text.TextMatch;

import app.timezone.TimeZoneModel;

import viewmodel.ViewModel;
import viewmodel.ViewModelFactory;
import viewmodel.ViewModelStore;

import widget.ActionPresenter;
import widget.HoverListener;
import widget.MenuItemClickListener;
import widget.QueryTextListener;
import widget.ToolbarItemClickListener;

public final class Forwarder implements
        RemoteAction,
        QueryTextListener,
        ToolbarItemClickListener,
        ResultCallback,
        HoverListener,
        PresenterCallback,
        MenuCallback,
        MenuItemClickListener,
        RequestCallback
{

    public Object target;


    public Forwarder(Object target) {
        this.target=target;
    }

    public Forwarder(WorkDatabase workDatabase) {
        KotlinIntrinsics.checkParameter("workDatabase", workDatabase);
        this.target = workDatabase;
    }

    // The store is checked by the three-argument constructor.
    public Forwarder(ViewModelStore store, ViewModelFactory factory) {
        this(store, factory, EmptyExtras.INSTANCE);
    }

    public Forwarder(ViewModelStore store, ViewModelFactory factory, CreationExtras defaultCreationExtras) {
        KotlinIntrinsics.checkParameter("store", store);
        KotlinIntrinsics.checkParameter("defaultCreationExtras", defaultCreationExtras);
        ViewModelResolver resolver = new ViewModelResolver(store, factory, defaultCreationExtras);
        target = resolver;
    }

    /**
     * Leaves target null; of these methods, only writeToRemote accepts a null target.
     */
    public Forwarder() {}

    public void removeRoute(Route route) {
        KotlinIntrinsics.checkParameter("route", route);
        // Guarded by this instance's lock; removing a route that is absent changes nothing.
        synchronized (this) {
            ((LinkedHashSet) this.target).remove(route);
        }
    }

    @Override
    public void onSelectionChanged(MenuModel menu, boolean closeAll) {
        // A submenu closes its whole root menu before the selection is forwarded; with no
        // callback, nothing is forwarded.
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        }
        PresenterCallback callback = ((ActionPresenter) this.target).callback;
        if (callback != null) {
            callback.onSelectionChanged(menu, closeAll);
        }
    }

    /**
     * The key is the default-key prefix plus a class name: a mapped name when ClassRef.classNames
     * has one, else the canonical name, e.g. a.b.Foo gives
     * "androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.Foo".
     */
    public ViewModel getViewModel(Class modelClass) {
        ClassRef classRef = ClassLookup.getClassRef(modelClass);
        Class jClass = classRef.javaClass;
        KotlinIntrinsics.checkParameter("jClass", jClass);
        String str = null;
        if (!jClass.isAnonymousClass() && !jClass.isLocalClass()) {
            boolean isArray = jClass.isArray();
            HashMap hashMap = ClassRef.classNames;
            // A primitive array with a mapped component name X gets "XArray"; every other array
            // gets "kotlin.Array".
            if (isArray) {
                Class componentType = jClass.getComponentType();
                if (componentType.isPrimitive()) {
                    String primitiveName = (String) hashMap.get(componentType.getName());
                    if (primitiveName != null) {
                        str = primitiveName.concat("Array");
                    }
                }
                if (str == null) {
                    str = "kotlin.Array";
                }
            } else {
                str = (String) hashMap.get(jClass.getName());
                if (str == null) {
                    str = jClass.getCanonicalName();
                }
            }
        }
        if (str != null) {
            // Every method casts target to the one type it expects, so only the methods that match
            // the object given to the constructor may be called; any other throws
            // ClassCastException.
            return ((ViewModelResolver) this.target).resolve(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(str));
        } else {
            // Reached for local and anonymous classes, and whenever no name could be derived.
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }

    @Override
    public void dispatchAfterDelay(MenuModel menu, MenuItemModel item) {
        CascadingPopup popup = (CascadingPopup) this.target;
        Handler handler = popup.handler;
        // A null token clears every pending callback and message, including dispatches scheduled
        // for other menus.
        handler.removeCallbacksAndMessages(null);
        ArrayList list = popup.shownMenus;
        int index = 0;
        // Finds the menu among the shown ones; if it is not shown, nothing is scheduled, but the
        // handler has already been cleared.
        while (true) {
            if (index < list.size()) {
                if (menu == ((ShownMenu) list.get(index)).menu) {
                    break;
                }
                index++;
            } else {
                return;
            }
        }

        // The next menu is null when the given menu is the last one shown.
        int nextIndex = index + 1;
        ShownMenu nextMenu = null;
        if (nextIndex < list.size()) {
            nextMenu = (ShownMenu) list.get(nextIndex);
        }
        DispatchRunnable dispatch = new DispatchRunnable(this, nextMenu, item, menu, 9, false);
        // Runs 200 ms from now, tagged with the menu so it can be cancelled.
        handler.postAtTime(dispatch, menu, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public void onPermissionsResult(Object result) {
        // Relies on keySet() and values() of the same unchanged map iterating in matching order,
        // so grantResults[i] belongs to permissions[i]; true becomes 0 (granted) and false becomes
        // -1 (denied).
        Map map = (Map) result;
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList results = new ArrayList(map.values());
        int[] grantResults = new int[results.size()];
        for (int i = 0; i < results.size(); i++) {
            grantResults[i] = ((Boolean) results.get(i)).booleanValue() ? 0 : -1;
        }
        // Each result consumes the oldest pending request; with none queued, the result is logged
        // and dropped.
        PendingRequest request = (PendingRequest) ((FragmentManager) this.target).E.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
        } else {
            String str = request.who;
            BaseFragment fragment = ((FragmentManager) this.target).c.findFragmentByWho(str);
            if (fragment == null) {
                Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + str);
            } else {
                fragment.onRequestPermissionsResult(request.requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onRequestFailed(String key, int status, IOException error, byte[] data, Map headers) {
        ((MeasurementService) this.target).handleResponse(key, status, error, data, headers);
    }

    @Override
    public void filterItems(String str) {
        DorlaVoPresenter dorlaVoPresenter = ((SearchBottomSheetFragment) this.target).presenter;
        if (dorlaVoPresenter == null) {
            KotlinIntrinsics.throwUninitialized("presenter");
            throw null;
        }
        // A null query leaves the list as shown; otherwise the items matching on id or display
        // name are submitted as a new list, and the source list is not changed.
        if (str != null) {
            ArrayList list = dorlaVoPresenter.items;
            ArrayList arrayList = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                TimeZoneModel timeZoneModel = (TimeZoneModel) next;
                if (TextMatch.contains(timeZoneModel.id, str, true) || TextMatch.contains(timeZoneModel.displayName, str, true)) {
                    arrayList.add(next);
                }
            }
            SearchBottomSheetFragment searchBottomSheetFragment = dorlaVoPresenter.view;
            ItemAdapter adapter = searchBottomSheetFragment.adapter;
            if (adapter != null) {
                adapter.submitList(arrayList);
            } else {
                KotlinIntrinsics.throwUninitialized("adapter");
                throw null;
            }
        }
    }

    @Override
    public void onSearchIdle(String str) {
    }

    @Override
    public boolean selectRoute(MenuModel menu) {
        ActionPresenter presenter = (ActionPresenter) this.target;
        MenuModel ownMenu = presenter.menu;
        if (menu == ownMenu) {
            return false;
        }
        presenter.openSubMenuId = ((SubMenuModel) menu).item.id;
        PresenterCallback callback = presenter.callback;
        if (callback != null) {
            return callback.selectRoute(menu);
        }
        return false;
    }


    /**
     * The resolver is assigned before the queued calls run; calls run in queue order and must not
     * add to the queue while it drains, since the LinkedList iterator would fail.
     */
    public void resetWith(ViewModelResolver resolver) {
        k7_2 host = (k7_2) this.target;
        host.a = resolver;
        Iterator it = ((LinkedList) host.c).iterator();
        while (it.hasNext()) {
            PendingCall pending = (PendingCall) it.next();
            pending.execute();
        }
        ((LinkedList) host.c).clear();
        // b is cleared only after the queue has been emptied.
        host.b = null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return ((ToolbarBar) this.target).windowCallback.wrapped.onMenuItemSelected(0, menuItem);
    }

    public void hideButtonView(View view) {
        // GONE is applied only to an attached view, but the container state is reset either way.
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((ButtonContainer) this.target).setState(0);

    }


    @Override
    public void writeToRemote(Object client, Object completion){
        try {
            ServiceClient serviceClient = (LoggingClient) client;
            TaskResult taskResult = (TaskResult) completion;
            j5 service = (LoggingServiceProxy) serviceClient.getService();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.z);
            int version = ParcelCodec.version;
            RequestData request = (RequestData) this.target;
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            try {
                // Flag 1 is a one-way call, so no reply parcel is passed and nothing is read back.
                service.y.transact(1, parcel, null, 1);
            } finally {
                // Recycled even when transact throws; setResult runs only after a successful send.
                parcel.recycle();
            }
            taskResult.setResult(null);
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public boolean onMapTypeSelected(MenuModel menu, MenuItem menuItem) {
        MapTypeListener listener = (MapTypeListener) ((MapTypePopup) this.target).listener;
        boolean handled = false;
        if (listener != null) {
            MapFragment mapFragment = listener.fragment;
            KotlinIntrinsics.checkParameter("this$0", mapFragment);
            int itemId = menuItem.getItemId();
            // Map type codes: 1 normal, 4 hybrid, 3 terrain.
            if (itemId == 2131296323) {
                // The event is logged before mapState is checked, so it is recorded even when
                // mapState then throws.
                EventLogger.logEvent(mapFragment.getHostActivity().analytics, "map_default", null, null, 6);
                MapState mapState = mapFragment.mapState;
                if (mapState == null) {
                    KotlinIntrinsics.throwUninitialized("mapState");
                    throw null;
                }
                MapController map = (MapController) mapState.map;
                if (map != null) {
                    map.setMapType(1);
                }
            } else if (itemId == 2131296324) {
                EventLogger.logEvent(mapFragment.getHostActivity().analytics, "map_satellite", null, null, 6);
                MapState mapState = mapFragment.mapState;
                if (mapState == null) {
                    KotlinIntrinsics.throwUninitialized("mapState");
                    throw null;
                }
                MapController map = (MapController) mapState.map;
                if (map != null) {
                    map.setMapType(4);
                }
            } else {
                if (itemId != 2131296325) {
                    return handled;
                }
                EventLogger.logEvent(mapFragment.getHostActivity().analytics, "map_terrain", null, null, 6);
                MapState mapState = mapFragment.mapState;
                if (mapState == null) {
                    KotlinIntrinsics.throwUninitialized("mapState");
                    throw null;
                }
                MapController map = (MapController) mapState.map;
                if (map != null) {
                    map.setMapType(3);
                }
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public void cancelPending(MenuModel menu, MenuItemModel item) {
        // Removes only callbacks tagged with this menu, which matches the token used by postAtTime
        // in dispatchAfterDelay.
        CascadingPopup popup = (CascadingPopup) this.target;
        popup.handler.removeCallbacksAndMessages(menu);
    }

    public void loadInterstitialAd(Function1 loadedCallback, Function1 resultCallback, Function0 dismissCallback) {
        AdOptions options = new AdOptions(1);
        AdRequestData request = new AdRequestData(options);
        Activity activityContext=(Activity)this.target;
        ContentCallback contentCallback = new ContentCallback(resultCallback, dismissCallback);
        // resultCallback is shared by the content callback and the load callback.
        LoadCallback loadCallback = new LoadCallback(resultCallback, contentCallback, this, loadedCallback);
        // Interstitial ad unit id.
        String string = "ca-app-pub-0000000000000000/0000000000";
        Ec.a(activityContext, string, request, loadCallback);

    }

    @Override
    public void onRouteIdle(MenuModel menu) {

    }

    public void addEventListener(MeasurementEventListener listener)
    {
        d0_2 wrapper;
        e0 sdk = (e0) this.target;
        ArrayList arrayList = sdk.e;
        synchronized (arrayList) {
            for (int i = 0; i < sdk.e.size(); i++) {
                if (listener.equals(((Pair) sdk.e.get(i)).first)) {
                    Log.w(sdk.a, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new d0_2(listener);
            sdk.e.add(new Pair(listener, wrapper));
        }
        // Registration runs outside the lock; a listed failure, or no bound service, hands the
        // same wrapper to sdk.f instead.
        if (sdk.i != null) {
            try {
                sdk.i.registerOnMeasurementEventListener(wrapper);
                // Returning here keeps a successful direct registration from being queued a second
                // time.
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException ignored) {
                Log.w(sdk.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        sdk.f(new n0_2(sdk, wrapper));
    }

    public Logger createServiceBinding() {
        MeasurementRuntime runtime = MeasurementRuntime.getInstance((Service) this.target, null, null);
        Logger logger = runtime.logger;
        MeasurementRuntime.checkInitialized(logger);
        return logger;
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

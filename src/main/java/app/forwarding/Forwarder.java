/*
 * Routes calls from several unrelated callers through one untyped target field, which each method
 * casts to the type its role expects: a route set, a menu presenter, a ViewModelProvider, the
 * time-zone search sheet, the map-type listener or an Activity. The constructor picked decides the
 * target, so an instance works only with the methods matching it; any other method fails with a
 * ClassCastException. Search text flows from the SearchView callbacks into filterItems, which
 * narrows the presenter's time-zone list into the sheet's adapter. Map menu picks log an analytics
 * event and switch the GoogleMap type.
 */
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

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.BaseMenuPresenter;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.maps.GoogleMap;

import analytics.Analytics;

import com.ixvivia.goldenhour.R;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import interstitial.ContentCallback;
import interstitial.LoadCallback;

import runtime.KotlinIntrinsics;

import app.location.flow.MapFragment;
import map.MapTypeListener;

import okhttp3.Route;

import recycler.ItemAdapter;

import app.search.SearchBottomSheetFragment;
import app.search.DorlaVoPresenter;

import state.MapState;

import app.timezone.TimeZoneModel;

/**
 * R8 merged several one-field forwarders into this class. The app's roles: the holder of the app's
 * SharedPreferences (GoldenHourApplication), the time-zone search filter (SearchBottomSheetFragment),
 * the map-type menu (MapTypeListener) and the rewarded ad of the remove-ads and theme screens. Of the
 * library roles R8 merged in, those whose classes no served package offers are cut (AppCompat's
 * cascading menu popup and toolbar action bar, FragmentManager's permission results, measurement and
 * logging services, ads internals).
 */
public final class Forwarder implements
        SearchView.OnQueryTextListener
{

    /**
     * Set once by a constructor and read with a cast at every use; it stays null only after the
     * no-argument constructor.
     */
    public Object target;


    public Forwarder(Object target) {
        this.target=target;
    }

    /**
     * The non-null check throws before the database is stored, so target never holds a null
     * database.
     */
    public Forwarder(WorkDatabase workDatabase) {
        KotlinIntrinsics.checkParameter("workDatabase", workDatabase);
        this.target = workDatabase;
    }

    // The store is checked by the three-argument constructor.
    public Forwarder(ViewModelStore store, ViewModelProvider.Factory factory) {
        this(store, factory, CreationExtras.Empty.INSTANCE);
    }

    /**
     * The factory is passed on unchecked; only the store and extras are tested for null before the
     * provider is built.
     */
    public Forwarder(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras defaultCreationExtras) {
        KotlinIntrinsics.checkParameter("store", store);
        KotlinIntrinsics.checkParameter("defaultCreationExtras", defaultCreationExtras);
        ViewModelProvider resolver = new ViewModelProvider(store, factory, defaultCreationExtras);
        target = resolver;
    }

    /**
     * Leaves target null.
     */
    public Forwarder() {}

    /**
     * The set is changed under this Forwarder's monitor, so other code reading or changing the
     * same set stays consistent only if it locks this same object.
     */
    public void removeRoute(Route route) {
        KotlinIntrinsics.checkParameter("route", route);
        synchronized (this) {
            ((LinkedHashSet) this.target).remove(route);
        }
    }

    /**
     * For a submenu, the whole menu tree from the parent's root is closed before the presenter's
     * callback, if any, hears of the close.
     */
    public void onSelectionChanged(MenuBuilder menu, boolean closeAll) {
        if (menu instanceof SubMenuBuilder) {
            ((MenuBuilder) ((SubMenuBuilder) menu).getParentMenu()).getRootMenu().close(false);
        }
        MenuPresenter.Callback callback = ((BaseMenuPresenter) this.target).getCallback();
        if (callback != null) {
            callback.onCloseMenu(menu, closeAll);
        }
    }

    /**
     * Builds the provider's default key from the class name, so each class maps to one shared
     * instance in the store.
     */
    public ViewModel getViewModel(Class modelClass) {
        Class jClass = modelClass;
        KotlinIntrinsics.checkParameter("jClass", jClass);
        String str = null;
        if (!jClass.isAnonymousClass() && !jClass.isLocalClass()) {
            boolean isArray = jClass.isArray();
            // No mapped names: every class is keyed by its canonical name.
            HashMap hashMap = new HashMap();
            // The lookup table is empty, so a primitive component never finds a name and every
            // array class falls through to the "kotlin.Array" key.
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
                    // For a nested class such as Outer.Inner in package com.x this gives
                    // "com.x.Outer.Inner", so the key becomes
                    // "androidx.lifecycle.ViewModelProvider.DefaultKey:com.x.Outer.Inner".
                    str = jClass.getCanonicalName();
                }
            }
        }
        // str is still null only for local and anonymous classes, which have no stable name to key
        // by.
        if (str != null) {
            return ((ViewModelProvider) this.target).get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(str), jClass);
        } else {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }

    /**
     * Every keystroke refilters the list; returning true tells the SearchView the change was
     * handled.
     */
    @Override
    public boolean onQueryTextChange(String str) {
        filterItems(str);
        return true;
    }

    /**
     * Returning false leaves the SearchView to run its default submit behaviour after
     * onSearchIdle, which does nothing.
     */
    @Override
    public boolean onQueryTextSubmit(String str) {
        onSearchIdle(str);
        return false;
    }

    /**
     * A null query leaves the adapter's list as it is; an empty query matches every item, since
     * each string contains the empty string.
     */
    public void filterItems(String str) {
        DorlaVoPresenter dorlaVoPresenter = ((SearchBottomSheetFragment) this.target).presenter;
        if (dorlaVoPresenter == null) {
            KotlinIntrinsics.throwUninitialized("presenter");
            throw null;
        }
        if (str != null) {
            // Each call filters the presenter's full list, not the last filtered one, so deleting
            // characters brings items back.
            ArrayList list = dorlaVoPresenter.getItems();
            ArrayList arrayList = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                TimeZoneModel timeZoneModel = (TimeZoneModel) next;
                // Matching ignores case and checks both fields: the query "lon" keeps an item
                // whose id is "Europe/London".
                if (StringsKt.contains(timeZoneModel.id, str, true) || StringsKt.contains(timeZoneModel.displayName, str, true)) {
                    arrayList.add(next);
                }
            }
            SearchBottomSheetFragment searchBottomSheetFragment = dorlaVoPresenter.view;
            ItemAdapter adapter = searchBottomSheetFragment.adapter;
            // The adapter gets a new list each time, never a changed copy of its current one.
            if (adapter != null) {
                adapter.submitList(arrayList);
            } else {
                KotlinIntrinsics.throwUninitialized("adapter");
                throw null;
            }
        }
    }

    public void onSearchIdle(String str) {
    }

    /**
     * Returns false when there is no listener or the item is not one of the three map types, which
     * leaves the menu free to handle it.
     */
    public boolean onMapTypeSelected(MenuBuilder menu, MenuItem menuItem) {
        MapTypeListener listener = (MapTypeListener) this.target;
        boolean handled = false;
        if (listener != null) {
            MapFragment mapFragment = listener.fragment;
            KotlinIntrinsics.checkParameter("this$0", mapFragment);
            int itemId = menuItem.getItemId();
            // Map type codes: 1 normal, 4 hybrid, 3 terrain.
            if (itemId == R.id.map_type_default) {
                Analytics.logEvent(mapFragment.getPresenter().analytics, "map_default", null, null, 6);
                MapState mapState = mapFragment.mapState;
                if (mapState == null) {
                    KotlinIntrinsics.throwUninitialized("mapState");
                    throw null;
                }
                GoogleMap map = mapState.map;
                // If the map is not ready yet the type is left unchanged, but the pick still
                // counts as handled and its event is still logged.
                if (map != null) {
                    map.setMapType(1);
                }
            } else if (itemId == R.id.map_type_satellite) {
                Analytics.logEvent(mapFragment.getPresenter().analytics, "map_satellite", null, null, 6);
                MapState mapState = mapFragment.mapState;
                if (mapState == null) {
                    KotlinIntrinsics.throwUninitialized("mapState");
                    throw null;
                }
                GoogleMap map = mapState.map;
                if (map != null) {
                    map.setMapType(4);
                }
            } else {
                if (itemId != R.id.map_type_terrain) {
                    return handled;
                }
                Analytics.logEvent(mapFragment.getPresenter().analytics, "map_terrain", null, null, 6);
                MapState mapState = mapFragment.mapState;
                if (mapState == null) {
                    KotlinIntrinsics.throwUninitialized("mapState");
                    throw null;
                }
                GoogleMap map = mapState.map;
                if (map != null) {
                    map.setMapType(3);
                }
            }
            handled = true;
        }
        return handled;
    }

    /**
     * The target must be an Activity, since RewardedAd.load needs it as the context for loading.
     */
    public void loadInterstitialAd(Function1 loadedCallback, Function1 resultCallback, Function0 dismissCallback) {
        AdRequest.Builder options = new AdRequest.Builder();
        AdRequest request = options.build();
        Activity activityContext=(Activity)this.target;
        // Both callbacks that report the outcome share resultCallback, so it is called both for
        // load results and for events while the ad is shown.
        ContentCallback contentCallback = new ContentCallback(resultCallback, dismissCallback);
        LoadCallback loadCallback = new LoadCallback(resultCallback, contentCallback, this, loadedCallback);
        // Rewarded ad unit id.
        String string = "ca-app-pub-0000000000000000/0000000000";
        // Loading is asynchronous; this returns at once and the outcome arrives later through
        // loadCallback.
        RewardedAd.load(activityContext, string, request, loadCallback);

    }

    /**
     * Takes the menu and returns without acting on it.
     */
    public void onRouteIdle(MenuBuilder menu) {

    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked, so the exception is thrown as it is even when it is a
        // checked one, without being declared at the call site.
        throw (T) thrown;
    }
}

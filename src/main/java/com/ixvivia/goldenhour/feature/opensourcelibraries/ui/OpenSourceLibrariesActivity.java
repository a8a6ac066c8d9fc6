/*
 * Fills a RecyclerView from a LibrariesAdapter and loads its entries through LicensesLoader. The
 * constructor registers an ActivityInjector and a lazily built binding. onCreate runs the
 * superclass setup through injectDependencies, then creates the adapter on the presenter and
 * configures the list from the binding. It then shows the overlay and starts the load in the
 * lifecycle scope. createBinding inflates the layout and requires its libraries_list child, and
 * onDestroy clears the saved-state holder made during setup.
 */
package com.ixvivia.goldenhour.feature.opensourcelibraries.ui;

import app.dialog.ActionLambda;

import activity.ActivityInjector;
import activity.LicensesLoader;
import activity.OpenSourceLibrariesPresenter;
import activity.OpenSourceLibrariesView;

import adapters.LibrariesAdapter;

import app.base.OverlayActivity;

import app.ui.handlers.SpacingItemDecoration;

import com.ixvivia.goldenhour.R;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import librariesbinding.OpenSourceLibrariesBinding;

import runtime.KotlinIntrinsics;

import styles.ThemeStyles;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OpenSourceLibrariesActivity extends OverlayActivity implements OpenSourceLibrariesView, GeneratedComponentManagerHolder {
    public static final int STABLE;
    /**
     * Assigned in injectDependencies only for a GeneratedComponentManager application; it stays
     * null otherwise, so onDestroy checks it first.
     */
    public SavedStateHandleHolder injectorHolder;
    public volatile ActivityComponentManager componentManager;
    /** Set by the injector (ActivityInjector 0); the presenter opens a page only while it is set. */
    public ThemeStyles navigator;
    public OpenSourceLibrariesPresenter presenter;
    /**
     * Created in onCreate from the presenter, so it is null until then.
     */
    public LibrariesAdapter adapter;
    public final Object lock = new Object();
    public boolean injected = false;
    /**
     * Built on the first getValue call; onCreate reads it twice and gets the same binding both
     * times.
     */
    public final Lazy bindingLazy;

    static {
        STABLE = 0;
    }

    public OpenSourceLibrariesActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 0));
        ActionLambda bindingInitializer = new ActionLambda(this, 4);
        bindingLazy = LazyKt.lazy(bindingInitializer);
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking on the volatile field: at most one manager is created, and later
        // calls skip the lock.
        if (componentManager == null) {
            Object lock;
            lock = this.lock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final void injectDependencies(Bundle savedInstanceState) {
        // The superclass onCreate runs here, so onCreate calls this first instead of super.
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager && (injectorHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            injectorHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        injectDependencies(savedInstanceState);
        OpenSourceLibrariesPresenter presenter = this.presenter;
        if (presenter == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        // The adapter is created before the list is configured but attached only after the layout
        // manager, animator and spacing are in place.
        this.adapter = new LibrariesAdapter(presenter);
        Lazy bindingLazy = this.bindingLazy;
        RecyclerView list = ((OpenSourceLibrariesBinding) bindingLazy.getValue()).list;
        list.getContext();
        // Vertical and not reversed, so items run top to bottom in adapter order.
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), RecyclerView.VERTICAL, false));
        list.setItemAnimator(new DefaultItemAnimator());
        // getDimension returns pixels as a float and the cast truncates, so 8.75 px becomes a
        // spacing of 8.
        int spacing = (int) list.getContext().getResources().getDimension(R.dimen.list_item_spacing);
        list.addItemDecoration(new SpacingItemDecoration(spacing, 0));
        RecyclerView adapterList = ((OpenSourceLibrariesBinding) bindingLazy.getValue()).list;
        LibrariesAdapter adapter = this.adapter;
        if (adapter == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapterList.setAdapter(adapter);
        presenter = this.presenter;
        if (presenter == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // The overlay and the loader both go through the presenter's view, which must be an
        // OverlayActivity or the cast throws ClassCastException.
        OpenSourceLibrariesView view = presenter.view;
        // The overlay stays up until the load has ended (LicensesLoader hides it).
        ((OverlayActivity) view).showOverlay();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(view), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LicensesLoader(presenter, null));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder injector = this.injectorHolder;
        if (injector != null) {
            injector.clear();
        }
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and not attached, so the root's layout params are not applied
        // here.
        View view = getLayoutInflater().inflate(R.layout.activity_open_source_libraries, null, false);
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.libraries_list);
        // findChildViewById returns null when the id is absent from the inflated tree; the
        // exception message then ends with the full resource name of libraries_list.
        if (list == null) {
            String resourceName = view.getResources().getResourceName(R.id.libraries_list);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root of activity_open_source_libraries must be a CoordinatorLayout, or this cast
        // throws ClassCastException.
        return new OpenSourceLibrariesBinding((CoordinatorLayout) view, list);
    }
}

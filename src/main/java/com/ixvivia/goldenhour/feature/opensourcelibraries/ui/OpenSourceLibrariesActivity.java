package com.ixvivia.goldenhour.feature.opensourcelibraries.ui;

import app.dialog.ActionLambda;

import activity.ActivityInjector;
import activity.LicensesLoader;
import activity.OpenSourceLibrariesPresenter;
import activity.OpenSourceLibrariesView;

import adapters.LibrariesAdapter;

import animation.ListItemAnimator;

import app.base.OverlayActivity;

import binding.ViewBinding;

import coroutines.CoroutineBuilders;

import app.ui.handlers.SpacingItemDecoration;

import holders.ComponentHolder;

import injection.InjectorHolder;

import lazy.LazyValue;

import librariesbinding.OpenSourceLibrariesBinding;

import managers.ComponentManager;

import runtime.KotlinIntrinsics;

import scopes.CoroutineScopes;

import themes.ThemeStyles;

import views.ViewLookup;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Screen listing open source libraries. The presenter supplies the list items and loads their
 * licenses.
 */
public final class OpenSourceLibrariesActivity extends OverlayActivity implements OpenSourceLibrariesView, ComponentHolder {
    public static final int STABLE;
    public InjectorHolder injectorHolder;
    public volatile ComponentManager componentManager;
    public ThemeStyles themeStyles;
    public OpenSourceLibrariesPresenter presenter;
    public LibrariesAdapter adapter;
    public final Object lock = new Object();
    public boolean injected = false;
    public final LazyValue bindingLazy;

    static {
        STABLE = 0;
    }

    public OpenSourceLibrariesActivity() {
        i(new ActivityInjector(this, 0));
        ActionLambda bindingInitializer = new ActionLambda(this, 4);
        bindingLazy = new LazyValue(bindingInitializer);
    }

    /**
     * Same double-checked locking as the other component holders: at most one ComponentManager,
     * read through a volatile field.
     */
    public final ComponentManager getComponentManager() {
        if (componentManager == null) {
            Object lock;
            lock = this.lock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final void injectDependencies(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof ComponentHolder && (injectorHolder = getComponentManager().createInjector()).isReady()) {
            injectorHolder.target = d();
        }
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().getComponent();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        injectDependencies(savedInstanceState);
        OpenSourceLibrariesPresenter presenter = this.presenter;
        if (presenter == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        // The adapter must exist before it is attached to the list further down.
        this.adapter = new LibrariesAdapter(presenter);
        LazyValue bindingLazy = this.bindingLazy;
        RecyclerView list = ((OpenSourceLibrariesBinding) bindingLazy.getValue()).list;
        list.getContext();
        list.setLayoutManager(new LinearLayoutManager(1));
        list.setItemAnimator(new ListItemAnimator());
        // getDimension returns pixels as a float, and the cast truncates. For example, 10.5
        // becomes 10.
        int spacing = (int) list.getContext().getResources().getDimension(2131165272);
        list.i(new SpacingItemDecoration(spacing, 0));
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
        OpenSourceLibrariesView view = presenter.view;
        ((OverlayActivity) view).setUpViews();
        // Licenses are loaded asynchronously only after the views and adapter are in place, so
        // results have a list to land in.
        CoroutineBuilders.launch(CoroutineScopes.scopeFor(view), null, new LicensesLoader(presenter, null), 3);
    }

    @Override
    public final void onDestroy() {
        // Drops the injector's reference to this activity once it is destroyed.
        super.onDestroy();
        InjectorHolder injector = this.injectorHolder;
        if (injector != null) {
            injector.target = null;
        }
    }

    @Override
    public final ViewBinding createBinding() {
        // The layout is inflated without a parent. If the list view is absent, a
        // NullPointerException naming the resource is thrown, so a layout mismatch fails at
        // creation.
        View view = getLayoutInflater().inflate(2131492899, null, false);
        RecyclerView list = (RecyclerView) ViewLookup.findChildViewById(view, 2131296726);
        if (list == null) {
            String resourceName = view.getResources().getResourceName(2131296726);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new OpenSourceLibrariesBinding((CoordinatorLayout) view, list);
    }
}

/*
 * Runs the saved-locations list screen. A presenter loads the data and calls showLocations, which
 * rebuilds the RecyclerView adapter and drag-to-reorder helper for the current editMode. The
 * options menu switches editMode between 0 and 1. Entering edit mode reloads through the
 * presenter; leaving it saves the adapter's current item order in a coroutine tied to the activity
 * lifecycle. initComponent sets up the Hilt component manager and saved-state holder before
 * anything else in onCreate, and onDestroy releases the holder. A RESULT_OK return from request 90
 * or 100 reloads the list.
 */
package com.ixvivia.goldenhour.feature.location.ui.list;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.ixvivia.goldenhour.R;
import reorder.ReorderCallback;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import runtime.KotlinIntrinsics;

import activity.ActivityInjector;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import theme.ThemeHelper;

import app.base.BannerActivity;
import app.base.OverlayActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.locationbinding.LocationsBinding;

import adapter.LocationsAdapter;

import java.util.ArrayList;
import java.util.List;

import app.util.RecyclerUtils;

import locations.LocationsPresenter;
import locations.LocationsView;
import locations.SaveOrderCoroutine;

import app.contact.ProviderDispatcher;

import app.locations.ui.ClickActionHandler;

import app.maps.MapsUtils;

public final class LocationsActivity extends BannerActivity implements LocationsView,
		GeneratedComponentManager<Object> {

	public static final int DEFAULT_EDIT_MODE = 0;
	/**
	 * Lazy holder for the LocationsBinding, read with getValue and cast on each use, so the
	 * binding is created once on first access and then reused.
	 */
	public final Lazy binding5;
	/**
	 * Volatile so the double-checked locking in componentManager() hands other threads a fully
	 * constructed manager.
	 */
	public volatile ActivityComponentManager componentManager;
	/**
	 * Set only when the application is a GeneratedComponentManager and left null otherwise, which
	 * is why onDestroy checks it before clearing.
	 */
	public SavedStateHandleHolder componentHolder;
	public LocationsPresenter presenter;
	/**
	 * 0 means normal viewing and 1 means reorder mode; showLocations and onPrepareOptionsMenu both
	 * branch on the value 1.
	 */
	public int editMode;
	/**
	 * Replaced on every showLocations call; reading it before the first call throws through the
	 * uninitialized-property check.
	 */
	public LocationsAdapter adapter;
	/**
	 * Kept so the next showLocations call can detach it before it attaches a new helper.
	 */
	public ItemTouchHelper itemTouchHelper;
	public final Object lock = new Object();
	public boolean injected = false;
	public ThemeHelper navigator;

	/**
	 * The context-available listener is registered here so it is in place before onCreate runs;
	 * building the binding is deferred to the lazy holder.
	 */
	public LocationsActivity() {
		super();
		this.addOnContextAvailableListener(new ActivityInjector(this, 10));
		this.binding5 = LazyKt.lazy(new ProviderDispatcher(this, 9));
	}

	/**
	 * Creates the manager at most once. The unlocked null check skips the lock on later calls, and
	 * the second check inside the lock stops two threads from both creating one.
	 */
	public final ActivityComponentManager componentManager() {
		if (this.componentManager == null) {
			synchronized (this.lock) {
				if (this.componentManager == null) {
					this.componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return this.componentManager;
	}

	/**
	 * Throws UninitializedPropertyAccessException instead of returning null, so the presenter
	 * field must be assigned before onCreate or any menu handler asks for it.
	 */
	public final LocationsPresenter getPresenter() {
		LocationsPresenter presenter = this.presenter;
		if (presenter == null) {
			KotlinIntrinsics.throwUninitializedPropertyAccessException("presenter");
			throw null;
		}
		return presenter;
	}

	/**
	 * Calls super.onCreate itself, so onCreate must call this first and must not call
	 * super.onCreate again. The holder gets the default view-model creation extras only when it
	 * reports itself invalid.
	 */
	public final void initComponent(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (this.getApplication() instanceof GeneratedComponentManager) {
			this.componentHolder = componentManager().getSavedStateHandleHolder();
			if (componentHolder.isInvalid()) {
				componentHolder.setExtras(this.getDefaultViewModelCreationExtras());
			}
		}
	}

	/**
	 * A fresh adapter is built on each call so its editing flag matches editMode at that moment,
	 * for example after the edit menu item sets editMode to 1 and reloads.
	 */
	public final void showLocations(List items) {
		KotlinIntrinsics.checkNotNullParameter("items", items);
		LocationsPresenter presenter = this.getPresenter();
		boolean editing = this.editMode == 1;
		this.adapter = new LocationsAdapter(presenter, this, editing);
		RecyclerView recyclerView = ((LocationsBinding) this.binding5.getValue()).recyclerView;
		LocationsAdapter adapter = this.adapter;
		if (adapter == null) {
			KotlinIntrinsics.throwUninitializedPropertyAccessException("adapter");
			throw null;
		}

		recyclerView.setAdapter(adapter);
		adapter = this.adapter;
		if (adapter == null) {
			KotlinIntrinsics.throwUninitializedPropertyAccessException("adapter");
			throw null;
		}

		ReorderCallback callback = new ReorderCallback(adapter);

		// Attach the touch helper to the list, detaching it from the previous one first
		ItemTouchHelper previousHelper = this.itemTouchHelper;
		// Detaching removes the old helper's listeners from the RecyclerView, so the old helper
		// and the new one do not both handle drags.
		if (previousHelper != null) {
			previousHelper.attachToRecyclerView(null);
		}
		ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
		this.itemTouchHelper = touchHelper;
		RecyclerView newRecyclerView = ((LocationsBinding) this.binding5.getValue()).recyclerView;
		touchHelper.attachToRecyclerView(newRecyclerView);
		adapter = this.adapter;
		if (adapter == null) {
			KotlinIntrinsics.throwUninitializedPropertyAccessException("adapter");
			throw null;
		}

		// Copies the list, so reordering inside the adapter does not change the caller's list.
		adapter.items = new ArrayList<>(items);
		adapter.notifyDataSetChanged();
		// Makes onPrepareOptionsMenu run again, so the menu shown matches editMode.
		this.invalidateOptionsMenu();
	}

	@Override
	public final Object generatedComponent() {
		return this.componentManager().generatedComponent();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// -1 is Activity.RESULT_OK. Only request codes 90 and 100 trigger a reload; cancelled
		// results and other codes are ignored.
		if (resultCode == -1) {
			if (requestCode != 90) {
				if (requestCode == 100) {
					this.getPresenter().load();
				}
			} else {
				this.getPresenter().load();
			}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		initComponent(savedInstanceState);
		RecyclerView recyclerView = ((LocationsBinding) this.binding5.getValue()).recyclerView;
		RecyclerUtils.setup(recyclerView);
		// The add button goes through the presenter's limit check (ClickActionHandler case 24).
		ClickActionHandler addClick = new ClickActionHandler(0, this.getPresenter(), LocationsPresenter.class,
				"onAddClick", "onAddClick()V", 0, 24);
		MapsUtils.setDebouncedOnClick(((LocationsBinding) this.binding5.getValue()).addButton,
				new ProviderDispatcher(addClick, 10));
		// The first load runs after the list and the add-button listener are set up.
		this.getPresenter().load();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		SavedStateHandleHolder componentHolder = this.componentHolder;
		if (componentHolder != null) {
			componentHolder.clear();
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem menuItem) {
		KotlinIntrinsics.checkNotNullParameter("menuItem", menuItem);
		boolean handled;
		switch (menuItem.getItemId()) {
			case R.id.action_done:
				// Leaves edit mode, then saves whatever order the adapter currently holds. The
				// adapter is read through presenter.view, which must be this activity or the cast
				// fails.
				this.editMode = 0;
				LocationsPresenter presenter = this.getPresenter();
				presenter.analytics.logEvent("location_order_save", null, null);
				LocationsView view = presenter.view;
				LocationsAdapter adapter = ((LocationsActivity) view).adapter;
				if (adapter == null) {
					KotlinIntrinsics.throwUninitializedPropertyAccessException("adapter");
					throw null;
				}

				ArrayList items = adapter.items;
				((OverlayActivity) view).showOverlay();
				// The save runs in the lifecycle scope, so it is cancelled if the activity is
				// destroyed. The overlay is shown just before the save starts.
				BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) view), EmptyCoroutineContext.INSTANCE,
						CoroutineStart.DEFAULT, new SaveOrderCoroutine(presenter, items, null));
				handled = true;
				break;
			case R.id.action_edit:
				// Only sets the flag and reloads; the adapter picks up editing mode when
				// showLocations next runs.
				this.editMode = 1;
				presenter = this.getPresenter();
				presenter.analytics.logEvent("location_order_edit", null, null);
				presenter.load();
				handled = true;
				break;
			default:
				handled = super.onOptionsItemSelected(menuItem);
		}

		return handled;
	}

	@Override
	public final boolean onPrepareOptionsMenu(Menu menu) {
		KotlinIntrinsics.checkNotNullParameter("menu", menu);
		// Clearing first keeps items from both menus from piling up across repeated invalidations.
		menu.clear();
		if (this.editMode == 1) {
			this.getMenuInflater().inflate(R.menu.menu_locations_done, menu);
		} else {
			this.getMenuInflater().inflate(R.menu.menu_locations_edit, menu);
		}

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public final ViewBinding createBinding() {
		// Inflates without a parent. missingId tracks which required child lookup failed so the
		// exception names it; for example, a missing list reports libraries_list.
		View view = this.getLayoutInflater().inflate(R.layout.activity_locations, null, false);
		int missingId = R.id.add_button;
		FloatingActionButton addButton = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.add_button);
		if (addButton != null) {
			missingId = R.id.libraries_list;
			RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.libraries_list);
			if (recyclerView != null) {
				LinearLayout root = (LinearLayout) view;
				return new LocationsBinding(root, addButton, recyclerView);
			}
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}

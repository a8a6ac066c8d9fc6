package com.ixvivia.goldenhour.feature.location.ui.list;

import itemtouch.ItemHolder;
import itemtouch.ItemTouchListener;
import itemtouch.SwipeAnimation;
import itemtouch.SwipeGesture;
import itemtouch.TouchHelper;

import reorder.ReorderCallback;

import manager.ComponentManager;

import components.ComponentHolder;

import holder.ActivityComponentHolder;

import lazy.Lazy;

import collections.ListUtils;

import runtime.KotlinIntrinsics;

import activity.ActivityInjector;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BannerActivity;
import app.base.OverlayActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import coroutines.CoroutineBuilders;

import events.EventLogger;

import theme.ThemeHelper;

import listbinding.LocationsBinding;

import adapter.LocationsAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import recycler.RecyclerUtils;

import locations.LocationsPresenter;
import locations.LocationsView;
import locations.SaveOrderCoroutine;

import scopes.LifecycleScopes;

import viewbinding.ViewBinding;

import views.ViewFinder;

import gesture.GestureHelper;

import lambdas.SharedLambda;

/**
 * Screen listing saved locations; in edit mode (editMode == 1) rows can be reordered by drag and
 * the new order is saved from the menu.
 */
public final class LocationsActivity extends BannerActivity implements LocationsView,
		ComponentHolder {

	public static final int DEFAULT_EDIT_MODE = 0;
	public final Lazy binding5;
	public volatile ComponentManager componentManager;
	public ActivityComponentHolder componentHolder;
	public LocationsPresenter presenter;
	public int editMode;
	public LocationsAdapter adapter;
	public TouchHelper itemTouchHelper;
	public final Object lock = new Object();
	public boolean injected = false;
	public ThemeHelper bindingHolder;

	public LocationsActivity() {
		super();
		this.addOnContextAvailableListener(new ActivityInjector(this, 10));
		this.binding5 = new Lazy(new SharedLambda(this, 9));
	}

	/**
	 * Double-checked locking: the volatile field plus the lock make sure only one ComponentManager
	 * is ever created, even if two threads ask at once.
	 */
	public final ComponentManager componentManager() {
		if (this.componentManager == null) {
			synchronized (this.lock) {
				if (this.componentManager == null) {
					this.componentManager = new ComponentManager(this);
				}
			}
		}
		return this.componentManager;
	}

	/**
	 * Throws if called before the presenter has been injected.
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
	 * Calls super.onCreate first; the component holder is only created when the application is
	 * itself a ComponentHolder, otherwise componentHolder stays null.
	 */
	public final void initComponent(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (this.getApplication() instanceof ComponentHolder) {
			this.componentHolder = componentManager().create();
			if (componentHolder.shouldAttach()) {
				componentHolder.component = this.getActivityComponent();
			}
		}
	}

	/**
	 * Builds a new adapter on every call, using the edit mode current at that moment, so switching
	 * mode takes effect on the next load.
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

		TouchHelper touchHelper = new TouchHelper(callback);
		this.itemTouchHelper = touchHelper;
		RecyclerView newRecyclerView = ((LocationsBinding) this.binding5.getValue()).recyclerView;
		RecyclerView oldRecyclerView = touchHelper.recyclerView;
		// Attach the touch helper to the list, detaching it from the previous one first
		if (oldRecyclerView != newRecyclerView) {
			ItemTouchListener itemTouchListener = touchHelper.itemTouchListener;
			// Everything registered on the previous list is removed: decoration, touch listener,
			// the intercepting listener if it is this one, the child attach listener and running
			// swipe animations. The velocity tracker is recycled and the gesture objects dropped.
			if (oldRecyclerView != null) {
				oldRecyclerView.removeItemDecoration(touchHelper);
				RecyclerView attached = touchHelper.recyclerView;
				attached.mOnItemTouchListeners.remove(itemTouchListener);
				if (attached.mInterceptingOnItemTouchListener == itemTouchListener) {
					attached.mInterceptingOnItemTouchListener = null;
				}
				ArrayList childListeners = touchHelper.recyclerView.mOnChildAttachStateChangeListeners;
				if (childListeners != null) {
					childListeners.remove(touchHelper);
				}
				ArrayList animations = touchHelper.animations;
				for (int i = animations.size() - 1; i >= 0; i--) {
					SwipeAnimation animation = (SwipeAnimation) animations.get(0);
					animation.animator.cancel();
					RecyclerView current = touchHelper.recyclerView;
					ItemHolder viewHolder = animation.viewHolder;
					touchHelper.callback.clearView(current, viewHolder);
				}
				animations.clear();
				touchHelper.overdrawChild = null;
				VelocityTracker velocityTracker = touchHelper.velocityTracker;
				if (velocityTracker != null) {
					velocityTracker.recycle();
					touchHelper.velocityTracker = null;
				}
				SwipeGesture gestureListener = touchHelper.gestureListener;
				if (gestureListener != null) {
					gestureListener.shouldReactToLongPress = false;
					touchHelper.gestureListener = null;
				}
				if (touchHelper.gestureDetector != null) {
					touchHelper.gestureDetector = null;
				}
			}
			// Swipe velocity limits are read from the new list's resources before the helper
			// registers itself as decoration, touch listener and child attach listener.
			touchHelper.recyclerView = newRecyclerView;
			Resources resources = newRecyclerView.getResources();
			touchHelper.swipeEscapeVelocity = resources.getDimension(2131165351);
			touchHelper.maxSwipeVelocity = resources.getDimension(2131165350);
			ViewConfiguration.get(touchHelper.recyclerView.getContext()).getScaledTouchSlop();
			touchHelper.recyclerView.addItemDecoration(touchHelper);
			touchHelper.recyclerView.mOnItemTouchListeners.add(itemTouchListener);
			RecyclerView attached = touchHelper.recyclerView;
			// The list of child attach listeners may not exist yet, so it is created on demand
			// before adding.
			if (attached.mOnChildAttachStateChangeListeners == null) {
				attached.mOnChildAttachStateChangeListeners = new ArrayList<>();
			}
			attached.mOnChildAttachStateChangeListeners.add(touchHelper);
			touchHelper.gestureListener = new SwipeGesture(touchHelper);
			Context context = touchHelper.recyclerView.getContext();
			SwipeGesture gestureListener = touchHelper.gestureListener;
			touchHelper.gestureDetector = new GestureHelper(context, gestureListener);
		}
		adapter = this.adapter;
		if (adapter == null) {
			KotlinIntrinsics.throwUninitializedPropertyAccessException("adapter");
			throw null;
		}

		// notifyChanged redraws every row. The menu is then rebuilt so it matches the current edit
		// mode.
		adapter.items = ListUtils.toArrayList((Collection) items);
		adapter.mObservable.notifyChanged();
		this.invalidateOptionsMenu();
	}

	@Override
	public final Object getComponent() {
		return this.componentManager().getComponent();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK (-1) is handled. Request codes 90 and 100 both reload the list; any other
		// code is ignored.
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
		// Must run before the presenter is used: it performs super.onCreate and attaches the
		// component.
		initComponent(savedInstanceState);
		RecyclerView recyclerView = ((LocationsBinding) this.binding5.getValue()).recyclerView;
		RecyclerUtils.prepare(recyclerView);
		this.getPresenter().load();
	}

	@Override
	public final void onDestroy() {
		// Drops the component reference so the holder does not keep it after the activity is gone.
		super.onDestroy();
		ActivityComponentHolder componentHolder = this.componentHolder;
		if (componentHolder != null) {
			componentHolder.component = null;
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem menuItem) {
		KotlinIntrinsics.checkNotNullParameter("menuItem", menuItem);
		boolean handled;
		switch (menuItem.getItemId()) {
			// Save item: leaves edit mode, logs the event and shows the overlay. It then saves the
			// adapter's current item order in a coroutine in the view's lifecycle scope.
			case 2131296331:
				this.editMode = 0;
				LocationsPresenter presenter = this.getPresenter();
				EventLogger.logEvent(presenter.context, "location_order_save", null, null, 6);
				LocationsView view = presenter.view;
				LocationsAdapter adapter = ((LocationsActivity) view).adapter;
				if (adapter == null) {
					KotlinIntrinsics.throwUninitializedPropertyAccessException("adapter");
					throw null;
				}

				ArrayList items = adapter.items;
				((OverlayActivity) view).showOverlay();
				CoroutineBuilders.launch(LifecycleScopes.scopeOf(view), null, new SaveOrderCoroutine(presenter, items, null), 3);
				handled = true;
				break;
			// Edit item: switches to edit mode before reloading, so the next showLocations builds
			// an adapter in edit mode.
			case 2131296333:
				this.editMode = 1;
				presenter = this.getPresenter();
				EventLogger.logEvent(presenter.context, "location_order_edit", null, null, 6);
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
		// Edit mode 1 gets one menu; every other value, including the default 0, gets the other.
		if (this.editMode == 1) {
			this.getMenuInflater().inflate(2131623943, menu);
		} else {
			this.getMenuInflater().inflate(2131623945, menu);
		}

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public final ViewBinding createBinding() {
		// missingId always holds the ID being looked up, so the exception names the first required
		// child that was not found.
		View view = this.getLayoutInflater().inflate(2131492897, null, false);
		int missingId = 2131296340;
		FloatingActionButton addButton = (FloatingActionButton) ViewFinder.findChildViewById(view, 2131296340);
		if (addButton != null) {
			missingId = 2131296726;
			RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131296726);
			if (recyclerView != null) {
				LinearLayout root = (LinearLayout) view;
				return new LocationsBinding(root, addButton, recyclerView);
			}
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}

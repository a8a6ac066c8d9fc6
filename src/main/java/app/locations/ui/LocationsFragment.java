/*
 * Shows a list through ReminderAdapter, driven by NotificationChannelPresenter2, and an add
 * button. BaseHiltFragment injects its navigator and presenter when the fragment attaches. The
 * view binding is built lazily, through inflateBinding's checks, on first use, and onViewCreated
 * then wires the toolbar title, the list and the add action before asking the presenter to
 * refresh. Successful results for request codes 180 and 190 refresh the presenter again.
 */
package app.locations.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dialog.ActionLambda;
import app.reminder.list.ReminderAdapter;
import app.settings.SettingsBinding;
import app.ui.handlers.ActionClickListener;
import app.util.RecyclerUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import runtime.KotlinIntrinsics;

import navigation.NavigationController;

/** The reminders page (page 3 of the main screen). */
public final class LocationsFragment extends BaseHiltFragment {
    /**
     * Set by BaseHiltFragment.inject during onAttach; getPresenter throws if the presenter is read
     * before that.
     */
    public NavigationController navigator;
    public NotificationChannelPresenter2 presenter;
    public ReminderAdapter adapter;
    /**
     * Built on the first getValue from ActionLambda; every later use shares the one
     * SettingsBinding instance.
     */
    public final Lazy binding2;

    public LocationsFragment() {
        ActionLambda actionLambda = new ActionLambda(this, 1);
        this.binding2 = LazyKt.lazy(actionLambda);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        KotlinIntrinsics.checkNotNullParameter("view", view);
        super.onViewCreated(view, savedInstanceState);
        // The toolbar id may be missing from this view, so the title is set only when the toolbar
        // is found.
        Toolbar toolbar = (Toolbar)view.findViewById(0x7F090261);
        if(toolbar != null) {
            toolbar.setTitle(getString(0x7F12014E));
        }
        // The presenter is passed as both adapter arguments.
        this.adapter = new ReminderAdapter(getPresenter(), getPresenter());
        Lazy binding = this.binding2;
        // The recycler view is prepared before the adapter is attached to it.
        RecyclerUtils.setup(((SettingsBinding)binding.getValue()).recyclerView);
        RecyclerView recyclerView = ((SettingsBinding)binding.getValue()).recyclerView;
        ReminderAdapter adapter = this.adapter;
        if(adapter == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(adapter);
        // The add button asks for the notification permission where needed, then opens Add
        // (ClickActionHandler case 0).
        ClickActionHandler addAction = new ClickActionHandler(0, getPresenter(), NotificationChannelPresenter2.class, "onAddClick", "onAddClick()V", 0, 0);
        ((SettingsBinding)binding.getValue()).addButton.setOnClickListener(new ActionClickListener(addAction, 3));
        // Refresh runs last, once the adapter and the add button listener are in place.
        getPresenter().refresh();
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        KotlinIntrinsics.checkNotNullParameter("inflater", inflater);
        // Inflated with no parent and not attached; the root view is later cast to
        // CoordinatorLayout.
        View view = inflater.inflate(0x7F0C0043, null, false);
        // Tracks the id of the child view currently being looked up, for the error message.
        int missingId = 0x7F090055;
        FloatingActionButton floatingActionButton = (FloatingActionButton)ViewBindings.findChildViewById(view, 0x7F090055);
        if(floatingActionButton != null) {
            missingId = 0x7F0900D6;
            FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, 0x7F0900D6);
            if(frameLayout != null) {
                missingId = 0x7F0901D6;
                // Each child is looked up only after the previous one was found, so missingId ends
                // up as the first id that failed.
                RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, 0x7F0901D6);
                if(recyclerView != null) {
                    return new SettingsBinding(((CoordinatorLayout)view), floatingActionButton, frameLayout, recyclerView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // A layout missing any of the three children throws NullPointerException naming that
        // resource, instead of producing a half-built binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final NotificationChannelPresenter2 getPresenter() {
        NotificationChannelPresenter2 presenter = this.presenter;
        if(presenter == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return presenter;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK (-1) results count; a cancelled result (0) is ignored.
        if(resultCode != -1) {
            return;
        }
        // Request codes 180 and 190 both refresh the presenter; any other code does nothing.
        if(requestCode != 180) {
            if(requestCode == 190) {
                getPresenter().refresh();
            }
        }
        else {
            getPresenter().refresh();
        }
    }
}

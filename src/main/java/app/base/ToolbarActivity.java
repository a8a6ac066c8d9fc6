package app.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import activity.ActivityInjector;

import runtime.KotlinIntrinsics;

import com.ixvivia.goldenhour.R;

import compat.ActivityContext;
import compat.DelegateStateProvider;

import notices.SnackNotice;

import shared.AppBar;

import state.StateRegistry;

import views.LayoutBinding;

/**
 * Base activity that inflates the subclass binding and installs the layout's toolbar as the action
 * bar. Back and this item id both finish the activity.
 */
public abstract class ToolbarActivity extends ActivityContext {

    public LayoutBinding binding;

    public ToolbarActivity() {
        super();

        ((StateRegistry) savedStateController.registry).registerProvider("androidx:appcompat", new DelegateStateProvider(this));

        // Registered in the constructor, so the listener is in place before onCreate is called.
        addContextListener(new ActivityInjector(this, 8));
    }

    public abstract LayoutBinding createBinding();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be assigned before getBinding() on the next line, which throws while it
        // is still null.
        this.binding = createBinding();
        setContentView(getBinding().rootView());

        // Every layout used with this class must contain a view with the id toolbar.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setActionBarToolbar(toolbar);
        AppBar supportActionBar = getAppBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpEnabled(isHomeEnabled());
        }
        AppBar actionBar = getAppBar();
        if (actionBar != null) {
            actionBar.refresh();
        }
    }

    public final void showSnackbar(String str) {
        View contentView = findViewById(android.R.id.content);
        if (contentView != null) {
            SnackNotice notice = SnackNotice.create(contentView, str, 0);
            notice.show();
        }
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        KotlinIntrinsics.requireParameter("menuItem", menuItem);
        boolean z;
        // This item id finishes the activity and reports the event as handled. Every other item
        // goes to the default handling.
        if (menuItem.getItemId() == 16908332) {
            finish();
            z = true;
        } else {
            z = super.onOptionsItemSelected(menuItem);
        }
        return z;
    }

    public final LayoutBinding getBinding() {
        LayoutBinding layoutBinding = this.binding;
        if (layoutBinding != null) {
            return layoutBinding;
        }
        // Reading the binding before onCreate has assigned it throws instead of returning null.
        KotlinIntrinsics.throwUninitialized("binding");
        throw null;
    }

    public boolean isHomeEnabled() {
        return this.homeEnabled;
    }

    /**
     * Back always finishes the activity, and subclasses cannot override this.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    public final boolean homeEnabled = true;
}

/*
 * Base activity that builds its layout from a view binding supplied by a subclass and installs the
 * toolbar as the action bar. onCreate asks createBinding for the binding, stores it, sets its root
 * as the content view, then sets up the toolbar, with the up button governed by isHomeEnabled.
 * Both the home menu item and the back button simply finish the activity.
 */
package app.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import activity.ActivityInjector;

import runtime.KotlinIntrinsics;

import com.google.android.material.snackbar.Snackbar;
import com.ixvivia.goldenhour.R;

public abstract class ToolbarActivity extends AppCompatActivity {

    public ViewBinding binding;

    public ToolbarActivity() {
        super();
    }

    public abstract ViewBinding createBinding();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = createBinding();
        // Going through getBinding lets subclasses that override it supply their typed binding; if
        // createBinding returned null, getBinding reports the binding as uninitialised instead.
        setContentView(getBinding().getRoot());

        // A layout without a view with the id toolbar gets no action bar (the theme has none).
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(isHomeEnabled());
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
    }

    public final void showSnackbar(String str) {
        View contentView = findViewById(android.R.id.content);
        if (contentView != null) {
            Snackbar notice = Snackbar.make(contentView, str, Snackbar.LENGTH_LONG);
            notice.show();
        }
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        KotlinIntrinsics.requireParameter("menuItem", menuItem);
        boolean z;
        // Only this one fixed item id finishes the activity and is reported as handled; any other
        // item goes to the superclass.
        if (menuItem.getItemId() == 16908332) {
            finish();
            z = true;
        } else {
            z = super.onOptionsItemSelected(menuItem);
        }
        return z;
    }

    // Not final: the reminder screens override it with their typed binding.
    public ViewBinding getBinding() {
        ViewBinding layoutBinding = this.binding;
        if (layoutBinding != null) {
            return layoutBinding;
        }
        KotlinIntrinsics.throwUninitialized("binding");
        throw null;
    }

    public boolean isHomeEnabled() {
        // Reads a final field that is always true, so only an override can turn the up button off.
        return this.homeEnabled;
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    public final boolean homeEnabled = true;
}

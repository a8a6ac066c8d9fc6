/*
 * Screen for adding a location. It shows AddLocationFragment inside R.id.container under a toolbar
 * and reports a screen view to analytics on every start. It closes itself when the user presses
 * back or the toolbar home item, logging a distinct analytics event for each.
 */
package com.ixvivia.goldenhour.view.add;

import android.os.Bundle;
import android.support.v7.a.ag;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.ixvivia.analytics.ga.AnalyticsTracker;
import com.ixvivia.analytics.ga.AnalyticsTrackerProvider;
import com.ixvivia.analytics.ga.TrackerName;
import com.ixvivia.goldenhour.R;

public class AddLocationActivity extends ag {

    private AnalyticsTracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("AddLocationActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_location);

        // The tracker is fetched here because onStart and both exit handlers use it without a null
        // check.
        tracker = AnalyticsTrackerProvider.getInstance(this);

        // The fragment is added only on a fresh start. After recreation the framework restores the
        // existing fragment, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            t_().a().a(R.id.container, AddLocationFragment.newInstance()).a();
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);

        android.support.v7.a.a actionBar = g();
        if (actionBar != null) {
            actionBar.a(true);
            actionBar.b(true);
        }
    }

    @Override
    protected void onStart() {
        Log.d("AddLocationActivity", "onStart()");
        super.onStart();
        // onStart runs on every return to the foreground, so a single visit can send several
        // screen views.
        tracker.sendScreen(TrackerName.APP_TRACKER, R.string.ga_screen_add_location);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("AddLocationActivity", "onKeyDown() : " + keyCode);

        boolean result;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                tracker.sendEvent(TrackerName.APP_TRACKER, R.string.ga_category_locations,
                        R.string.ga_action_press, R.string.ga_label_add_location_back_button);
                // Returning true after finish consumes the key, so the default back handling does
                // not also run.
                finish();
                result = true;
                break;

            default:
                result = super.onKeyDown(keyCode, event);
        }

        return result;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        Log.d("AddLocationActivity", "onOptionsItemSelected() : " + itemId);

        boolean result;
        switch (itemId) {
            // The home item simply finishes, returning the user to whichever screen started this
            // one.
            case android.R.id.home:
                tracker.sendEvent(TrackerName.APP_TRACKER, R.string.ga_category_locations,
                        R.string.ga_action_click, R.string.ga_label_add_location_toolbar_home_button);

                finish();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }
}

/*
 * Hosts NotificationSettingsFragment under a toolbar and reports analytics: a screen view each
 * time the activity starts and an event when the user leaves. The tracker set in onCreate is
 * shared by onStart, onKeyDown and onOptionsItemSelected, so onCreate must assign it before those
 * run. The hardware back key and the toolbar home item each send their own event and then go
 * through finishWithResult, so a caller that leaves by either path receives RESULT_OK.
 */
package com.ixvivia.goldenhour.view.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.a.ag;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.ixvivia.goldenhour.R;
import com.ixvivia.tracking.analytics.AnalyticsTracker;
import com.ixvivia.tracking.analytics.AnalyticsTrackerFactory;
import com.ixvivia.tracking.analytics.TrackerType;

public class NotificationSettingsActivity extends ag {

    private static final String TAG = "NotificationSettingsAct";

    private AnalyticsTracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate()");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_locations);

        // This must be assigned here, because onStart runs after onCreate and already sends a
        // screen view through it.
        tracker = AnalyticsTrackerFactory.getTracker(this);

        // Only a first creation, where savedInstanceState is null, places a new
        // NotificationSettingsFragment at R.id.container; a recreation skips this chain.
        if (savedInstanceState == null) {
            t_().a()
                    .a(R.id.container, NotificationSettingsFragment.newInstance())
                    .a();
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;

        switch (keyCode) {
            // Back is handled here and not passed to super, so the default back handling never
            // runs and the result comes from finishWithResult instead.
            case KeyEvent.KEYCODE_BACK:
                Log.d(TAG, "onKeyDown() : KEYCODE_BACK");
                tracker.sendEvent(TrackerType.APP_TRACKER,
                        R.string.ga_category_locations,
                        R.string.ga_action_press,
                        R.string.ga_label_edit_locations_back_button);

                finishWithResult();

                result = true;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }

        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                Log.d(TAG, "onOptionsItemSelected() : home");
                tracker.sendEvent(TrackerType.APP_TRACKER,
                        R.string.ga_category_locations,
                        R.string.ga_action_click,
                        R.string.ga_label_edit_locations_toolbar_home_button);

                finishWithResult();

                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    protected void onStart() {
        Log.d(TAG, "onStart()");
        super.onStart();

        // This is sent on every start, so returning to this screen from another activity records
        // another view.
        tracker.sendScreenView(TrackerType.APP_TRACKER, R.string.ga_screen_edit_locations);
    }

    /**
     * The back key and toolbar home paths share this method; the returned Intent carries no
     * extras, so a caller can read only the RESULT_OK status.
     */
    private void finishWithResult() {
        // Prepare data intent
        Intent data = new Intent();

        // Activity finished ok, return the data
        setResult(RESULT_OK, data);
        finish();
    }

}

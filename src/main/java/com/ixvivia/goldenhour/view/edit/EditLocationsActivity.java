/*
 * Screen for editing saved locations. It shows EditLocationsFragment, receives change reports
 * through updateChangedCode and keeps the highest code reported. When the user leaves by the back
 * key or the toolbar home item, finishWithResult returns that code to the caller as the EDIT_TYPE
 * extra with RESULT_OK. The code is saved to and restored from instance state so it survives
 * recreation.
 */
package com.ixvivia.goldenhour.view.edit;

import android.content.Intent;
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

public class EditLocationsActivity extends ag implements OnLocationsChangedListener {

    private AnalyticsTracker tracker;

    /**
     * The value stays -1 until updateChangedCode receives something larger, and after that it only
     * ever grows.
     */
    private int changedCode = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("EditLocationsActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_locations);

        tracker = AnalyticsTrackerProvider.getInstance(this);

        if (savedInstanceState == null) {
            t_().a().a(R.id.container, EditLocationsFragment.newInstance()).a();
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
        Log.d("EditLocationsActivity", "onStart()");
        super.onStart();
        tracker.sendScreen(TrackerName.APP_TRACKER, R.string.ga_screen_edit_locations);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Log.d("EditLocationsActivity", "onKeyDown() : KEYCODE_BACK");
                tracker.sendEvent(TrackerName.APP_TRACKER, R.string.ga_category_locations,
                        R.string.ga_action_press, R.string.ga_label_edit_locations_back_button);
                // Unlike a plain finish, this sets the result first so the caller learns what
                // changed.
                finishWithResult();
                result = true;
                break;

            default:
                result = super.onKeyDown(keyCode, event);
        }

        return result;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            case android.R.id.home:
                Log.d("EditLocationsActivity", "onOptionsItemSelected() : home");
                tracker.sendEvent(TrackerName.APP_TRACKER, R.string.ga_category_locations,
                        R.string.ga_action_click, R.string.ga_label_edit_locations_toolbar_home_button);
                finishWithResult();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /**
     * Both exits run through here, and setResult must come before finish for the caller to receive
     * the intent. Any other way of closing skips this method, leaving the caller with
     * RESULT_CANCELED and no extra.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("EDIT_TYPE", changedCode);
        setResult(RESULT_OK, intent);

        finish();
    }

    /**
     * Android calls this only when a saved bundle exists, after onStart, so the value saved
     * earlier replaces the initial -1.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.d("EditLocationsActivity", "onRestoreInstanceState()");
        super.onRestoreInstanceState(savedInstanceState);

        // TODO: move to a constant!!!
        changedCode = savedInstanceState.getInt("LOCATIONS_CHANGED_CODE_KEY");
    }

    /**
     * The key must match the one read in onRestoreInstanceState; otherwise getInt finds nothing
     * and the code comes back as 0.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.d("EditLocationsActivity", "onSaveInstanceState()");

        // TODO: move to a constant!!!
        outState.putInt("LOCATIONS_CHANGED_CODE_KEY", changedCode);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void updateChangedCode(int changedCode) {
        // Only larger values are kept. Starting from -1, reports of 2, 1 and 3 leave the code at
        // 2, 2 and then 3, and a repeated value changes nothing.
        if (changedCode > this.changedCode) {
            this.changedCode = changedCode;
        }
    }
}

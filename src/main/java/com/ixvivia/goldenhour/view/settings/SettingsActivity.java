/*
 * Shows SettingsFragment in R.id.container below a toolbar whose home item acts like the back key.
 */
package com.ixvivia.goldenhour.view.settings;

import android.os.Bundle;
import android.support.v7.a.ag;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;

import com.ixvivia.goldenhour.R;

public class SettingsActivity extends ag {

    private static final String TAG = "SettingsActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);

        android.support.v7.a.a actionBar = g();
        if (actionBar != null) {
            actionBar.a(true);
            actionBar.b(true);
        }

        // This runs only on a first creation; when there is saved state, the fragment chain is
        // skipped.
        if (savedInstanceState == null) {
            t_().a()
                    .b(R.id.container, SettingsFragment.newInstance())
                    .a();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.d(TAG, "onOptionsItemSelected()");
        boolean result;

        int id = item.getItemId();
        // Toolbar home is routed to onBackPressed, so it leaves the screen the same way the back
        // key does and sets no explicit result, unlike NotificationSettingsActivity.
        if (id == android.R.id.home) {
            onBackPressed();

            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }
}

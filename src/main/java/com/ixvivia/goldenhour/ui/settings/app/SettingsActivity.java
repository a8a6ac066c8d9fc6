/*
 * Hosts the settings screen: it injects dependencies and, on first creation, adds a
 * SettingsFragment into the container. The hardware back key and the toolbar home item both go
 * through navigateBack. navigateBack finishes the activity with RESULT_OK unless e().d() is above
 * zero.
 */
package com.ixvivia.goldenhour.ui.settings.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.ui.base.BaseActivity;

public class SettingsActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    private void initFragment(Bundle savedInstanceState) {
        // With saved state the fragment is not added, so recreation does not add a second copy.
        if (savedInstanceState == null) {
            super.addFragment(R.id.container, SettingsFragment.newInstance());
        }
    }

    private void setupDefaults() {
    }

    @Override
    protected String getScreenName() {
        return "Settings";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getComponent().inject(this);

        initFragment(savedInstanceState);
        setupDefaults();
    }

    private void navigateBack() {
        // When e().d() is zero the activity closes; otherwise e().b() runs and the screen stays
        // open.
        if (e().d() > 0) {
            e().b();
        } else {
            finishWithResult();
        }
    }

    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                navigateBack();
                // Returning true consumes the key, so the base class's back handling does not also
                // run.
                return true;

            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                navigateBack();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

}

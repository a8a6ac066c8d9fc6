/*
 * Hosts the location list and, on request, an add location form in R.id.container, with a floating
 * add button that is visible only in list mode. The int field mode records which is shown: setMode
 * stores it and refreshes the button, onSaveInstanceState keeps it across recreation and
 * initFragment restores it. The back key and the Home item both go through handleBack, which
 * either calls e().b() and returns to list mode or finishes with RESULT_OK. EditLocationsPresenter
 * is attached in onCreate and detached in onDestroy, and button clicks and form messages are
 * forwarded to it.
 */
package com.ixvivia.goldenhour.ui.editlocations;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.analytics.Analytics2;
import com.ixvivia.goldenhour.ui.addlocation.AddLocationFragment;
import com.ixvivia.goldenhour.ui.base.BaseActivity;
import com.ixvivia.goldenhour.ui.locations.LocationListFragment;

import javax.inject.Inject;

public class EditLocationsActivity extends BaseActivity implements AddLocationFragment.Listener,
        EditLocationsView {

    /**
     * The Intent carries no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, EditLocationsActivity.class);
    }

    @BindView(R.id.add_location)
    FloatingActionButton mAddLocationButton;

    @Inject
    EditLocationsPresenter presenter;

    private ProgressDialog progressDialog;

    // -1 while the location list is shown, -2 while the add location form is shown.
    private int mode;

    /**
     * On a fresh start the list fragment is added and mode is set to -1; on recreation nothing is
     * added here and mode is read from "KEY_MODE". Bundle.getInt gives 0 for a missing key, and 0
     * is not -1, so the button would then be hidden.
     */
    private void initFragment(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            mode = -1;
            super.addFragment(R.id.container, LocationListFragment.newInstance());
        } else {
            mode = savedInstanceState.getInt("KEY_MODE");
        }
    }

    /**
     * Later mode changes go through here so the button follows the field; initFragment sets the
     * field directly and relies on onCreate calling updateUi.
     */
    private void setMode(int mode) {
        this.mode = mode;
        updateUi();
    }

    private void handleBack() {
        // A positive e().d() leads to e().b() and list mode; zero or less ends the activity with
        // RESULT_OK.
        if (e().d() > 0) {
           e().b();
           setMode(-1);
        } else {
            finishWithResult();
        }
    }

    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }


    private void updateUi() {
        updateAddButton();
    }

    private void updateAddButton() {
        // Only -1 shows the button; -2, or any other value such as a restored 0, hides it.
        if (mode == -1) {
            mAddLocationButton.setVisibility(View.VISIBLE);
        } else {
            mAddLocationButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorResId(int id) {
        Toast.makeText(this, id, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPresenterMessage(String message) {
        // The message is not displayed here; the text goes unchanged to presenter.addLocation.
        presenter.addLocation(message);
    }

    @Override
    public void showProgress() {
        // Each call dismisses any earlier dialog before making a new one, so the field holds the
        // only dialog, which is the one hideProgress dismisses.
        hideProgress();
        progressDialog = ProgressDialog.show(this, null, getString(R.string.wait));
        progressDialog.show();
    }

    @Override
    protected String getScreenName() {
        return "Edit_Locations";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_locations;
    }

    @OnClick(R.id.add_location)
    public void onAddLocationClick() {
        // Record an analytics event.
        analytics.trackEvent("Location", "Touch", Analytics2.createLabel("Location_Add"));

        // The click is only recorded and forwarded; the mode is not changed here.
        presenter.onAddLocationClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding precedes updateUi, which reads mAddLocationButton, and injection precedes
        // attachView, which needs the injected presenter.
        ButterKnife.bind(this);

        getActivityComponent().inject(this);
        presenter.attachView(this);

        initFragment(savedInstanceState);
        updateUi();
    }

    @Override
    protected void onDestroy() {
        // A progress dialog still open is dismissed before the presenter is detached and the
        // activity is torn down.
        hideProgress();
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is always consumed, so super.onKeyDown never sees it and handleBack alone
            // decides between closing the form and finishing.
            case KeyEvent.KEYCODE_BACK:
                handleBack();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                handleBack();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved so that initFragment can restore the mode after recreation.
        outState.putInt("KEY_MODE", mode);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void hideProgress() {
        // progressDialog is null until the first showProgress.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showLocationList() {
        // Passes AddLocationFragment's simple class name and the flag 1 to e().a, then returns to
        // list mode so the button reappears.
        e().a(AddLocationFragment.class.getSimpleName(), 1);
        setMode(-1);
    }

    @Override
    public void showAddLocationForm() {
        // The mode is set to -2 first, so the button is already hidden when the form fragment is
        // added.
        setMode(-2);
        super.addFragmentToBackStack(R.id.container, AddLocationFragment.newInstance());
    }
}

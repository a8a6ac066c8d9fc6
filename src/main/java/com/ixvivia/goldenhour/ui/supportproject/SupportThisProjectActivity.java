/*
 * Hosts the support-this-project screen, where a bottom navigation bar switches one container
 * between three pages: supporter app, beta group and translation. onCreate injects through a
 * SupportProjectComponent added to the activity's component. It shows the supporter app page on
 * first creation, then registers this activity as the bar's listener. Each recognised selection
 * logs an analytics event under Support_Project and replaces the container's content with a new
 * fragment instance.
 */
package com.ixvivia.goldenhour.ui.supportproject;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.analytics.Analytics;
import com.ixvivia.goldenhour.ui.base.BaseActivity;

public class SupportThisProjectActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    @Override
    protected String getScreenName() {
        return  "Support_This_Project";
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, SupportThisProjectActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_support_this_project;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        injectComponent();

        // Runs on first create only, so the screen starts on the supporter app page; on
        // recreation the fragment manager restores the page that was showing.
        if (savedInstanceState == null) {
            showFragment(SupporterAppFragment.newInstance());
        }

        // The listener is set on every creation, including after recreation, because listeners are
        // not restored with saved state.
        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(this);
    }

    private void injectComponent() {
        // Adds a support-project subcomponent to the activity's component, and that subcomponent
        // injects this activity.
        getComponent().plus(new SupportProjectComponent.Builder()).inject(this);
    }

    private void showFragment(Fragment fragment) {
        // The transaction adds no back stack entry, so Back leaves the activity instead of
        // returning to the previous page.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

    private void showBetaGroup() {
        analytics.sendEvent("Support_Project", "Touch", Analytics.getLabel("Menu_Beta"));
        showFragment(BetaGroupFragment.newInstance());
    }

    private void showSupporterApp() {
        analytics.sendEvent("Support_Project", "Touch", Analytics.getLabel("Menu_Support"));
        showFragment(SupporterAppFragment.newInstance());
    }

    private void showTranslate() {
        analytics.sendEvent("Support_Project", "Touch", Analytics.getLabel("Menu_Translate"));
        showFragment(TranslateFragment.newInstance());
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning true tells the bar to show the item as selected; an unknown id returns false
        // and sends no analytics event.
        boolean result = true;

        switch (item.getItemId()) {
            case R.id.navigation_beta:
                showBetaGroup();
                break;
            case R.id.navigation_support:
                showSupporterApp();
                break;
            case R.id.navigation_translate:
                showTranslate();
                break;
            default:
                result = false;
                break;
        }

        return result;
    }

}

/*
 * Shows the beta testing page of the support screen. Tapping the become-tester button logs an
 * analytics event under Support_Project, then opens the program URL through the injected
 * Navigator. Injection happens in onCreate, so navigator is set before the view can deliver a
 * click.
 */
package com.ixvivia.goldenhour.ui.supportproject;

import android.os.Bundle;

import butterknife.OnClick;

import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.analytics.Analytics;
import com.ixvivia.goldenhour.ui.base.BaseInjectFragment;
import com.ixvivia.goldenhour.ui.navigation.Navigator;

import javax.inject.Inject;

public class BetaGroupFragment extends BaseInjectFragment {

    @Inject Navigator navigator;

    public static BetaGroupFragment newInstance() {
        BetaGroupFragment betaGroupFragment = new BetaGroupFragment();

        Bundle arguments = new Bundle();

        betaGroupFragment.setArguments(arguments);

        return betaGroupFragment;
    }

    @Override
    protected String getScreenName() {
        return "Beta_Group";
    }

    private void inject() {
        getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_support_project_beta_group;
    }

    @OnClick(R.id.become_tester)
    public void onBecomeTesterClick() {
        analytics.sendEvent("Support_Project", "Touch", Analytics.getLabel("Become_Tester"));
        // The URL is read from string resources at tap time, so a locale-specific value is used if
        // one exists.
        navigator.openUrl(getString(R.string.beta_testing_program_url));
    }
}

/*
 * Shows the page that invites users to become supporters. The button logs an analytics event under
 * Support_Project and asks the injected Navigator to open the supporter app. navigator is injected
 * in onCreate, before the view can deliver a click.
 */
package com.ixvivia.goldenhour.ui.supportproject;

import android.os.Bundle;

import butterknife.OnClick;

import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.analytics.Analytics;
import com.ixvivia.goldenhour.ui.base.BaseInjectFragment;
import com.ixvivia.goldenhour.ui.navigation.Navigator;

import javax.inject.Inject;

public class SupporterAppFragment extends BaseInjectFragment {

    @Inject Navigator navigator;

    public static SupporterAppFragment newInstance() {
        SupporterAppFragment supporterAppFragment = new SupporterAppFragment();

        Bundle args = new Bundle();

        supporterAppFragment.setArguments(args);

        return supporterAppFragment;
    }

    @Override
    protected String getScreenName() {
        return "Supporter_App";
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
        return R.layout.fragment_support_project_supporter_app;
    }

    @OnClick(R.id.become_supporter)
    public void onBecomeSupporterClick() {
        analytics.sendEvent("Support_Project", "Touch", Analytics.getLabel("Become_Supporter"));
        // No URL or id is passed, so the destination is decided entirely inside Navigator.
        navigator.openSupporterApp();
    }

}

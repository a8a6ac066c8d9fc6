/*
 * Shows the translation page, which has two buttons. One logs an event and asks the Navigator for
 * its translation help destination. The other logs an event and opens a translations page whose
 * URL is a string resource. Both use navigator, which onCreate injects before any click can
 * arrive.
 */
package com.ixvivia.goldenhour.ui.supportproject;

import android.os.Bundle;

import butterknife.OnClick;

import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.analytics.Analytics;
import com.ixvivia.goldenhour.ui.base.BaseInjectFragment;
import com.ixvivia.goldenhour.ui.navigation.Navigator;

import javax.inject.Inject;

public class TranslateFragment extends BaseInjectFragment {

    @Inject Navigator navigator;

    public static TranslateFragment newInstance() {
        TranslateFragment translateFragment = new TranslateFragment();

        Bundle arguments = new Bundle();
        translateFragment.setArguments(arguments);

        return translateFragment;
    }

    @Override
    protected String getScreenName() {
        return "Translate";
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
        return R.layout.fragment_support_project_translate;
    }

    @OnClick(R.id.help_with_translation)
    public void onHelpWithTranslationClick() {
        analytics.sendEvent("Support_Project", "Touch", Analytics.getLabel("Help_With_Translation"));
        // No argument is passed, so the destination comes entirely from Navigator.
        navigator.openTranslationHelp();
    }

    @OnClick(R.id.show_github_page)
    public void onShowGithubPageClick() {
        analytics.sendEvent("Support_Project", "Touch", Analytics.getLabel("Show_Github_Translations_Page"));
        // Unlike BetaGroupFragment, this goes through openLink rather than openUrl; the URL is
        // read from resources at tap time.
        navigator.openLink(getString(R.string.github_translations_url));
    }

}

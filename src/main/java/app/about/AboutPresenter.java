package app.about;

import analytics.Analytics;

import presenter.BasePresenter;

import runtime.KotlinIntrinsics;

/**
 * Presenter of the about tab: its button opens the beta-testing page (ClickActionHandler 13, event
 * "join_beta_group").
 */
public final class AboutPresenter extends BasePresenter {
    public final AboutView view;
    public final Analytics analytics;
    public final AboutNavigator navigator;

    public AboutPresenter(AboutView view, Analytics analytics, AboutNavigator navigator) {
        KotlinIntrinsics.checkNotNullParameter("view", view);
        this.view = view;
        this.analytics = analytics;
        this.navigator = navigator;
    }
}

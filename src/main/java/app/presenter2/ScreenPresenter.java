package app.presenter2;

import analytics.Analytics;

import iapbinding.StoreLink;

import presenter.BasePresenter;

import runtime.KotlinIntrinsics;

/**
 * Presenter of the plus-version screen: its button opens the paid app's store page (the store link,
 * ClickActionHandler 17).
 */
public final class ScreenPresenter extends BasePresenter {
    public final StoreLink analytics;
    public final PresenterView view;

    public ScreenPresenter(PresenterView view, StoreLink analytics, Analytics analyticsApi) {
        // Only view goes through the null check before it is stored; analytics is stored as given.
        KotlinIntrinsics.checkNotNullParameter("view", view);
        this.view = view;
        this.analytics = analytics;
    }
}

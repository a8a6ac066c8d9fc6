package app.presenter2;

import Y7.h_2;

import app.analytics.Analytics;

import com.google.android.gms.internal.measurement.J1_2;

public final class ScreenPresenter extends G8.b_2 {
    public final J1_2 analytics;
    public final PresenterView view;

    public ScreenPresenter(PresenterView view, J1_2 analytics, Analytics analyticsApi) {
        // Only view goes through h_2.e before it is stored; analytics is stored as given.
        h_2.e("view", view);
        this.view = view;
        this.analytics = analytics;
    }
}

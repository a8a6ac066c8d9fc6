package activity;

import Y7.h_2;

import analytics.Analytics;

import app.ui.handlers.Callback;

import licenses.OpenSourceLibrary;

import presenter.BasePresenter;

import store.JsonSettingsStore;

import tracking.AnalyticsEvents;

import app.util.AppUtils;

import com.ixvivia.goldenhour.feature.opensourcelibraries.ui.OpenSourceLibrariesActivity;

public final class OpenSourceLibrariesPresenter extends BasePresenter implements Callback {
    public final OpenSourceLibrariesView view;
    public final Analytics analytics;
    public final JsonSettingsStore interactor;

    public OpenSourceLibrariesPresenter(OpenSourceLibrariesView view, Analytics analytics, JsonSettingsStore interactor) {
        h_2.e("view", view);
        this.view = view;
        this.analytics = analytics;
        this.interactor = interactor;
    }

    @Override
    public final void onEvent(int v, Object object) {
        OpenSourceLibrary item = (OpenSourceLibrary) object;
        h_2.e("item", item);
        String name = item.getName();
        AnalyticsEvents.logEvent(this.analytics, "open_source_licences", name, null, 4);
        String url = item.getUrl();
        OpenSourceLibrariesActivity activity = (OpenSourceLibrariesActivity) this.view;
        activity.getClass();
        h_2.e("url", url);
        if (activity.navigator != null) {
            AppUtils.openCustomTab(activity, url);
        } else {
            h_2.i("navigator");
            throw null;
        }
    }
}

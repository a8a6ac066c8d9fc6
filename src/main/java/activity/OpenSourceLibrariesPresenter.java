/*
 * Holds the libraries screen's view, analytics and settings store, exposes them through getters,
 * and handles taps on library rows in onEvent. The view must be an OpenSourceLibrariesActivity,
 * because onEvent casts it to that class and reads its navigator field, which ActivityInjector
 * sets for id 0.
 */
package activity;

import analytics.Analytics;

import app.libraries.JsonSettingsStore;
import app.licenses.LibraryInfo;
import app.ui.handlers.Callback;

import presenter.BasePresenter;

import runtime.KotlinIntrinsics;

import app.util.AppUtils;

import com.ixvivia.goldenhour.feature.opensourcelibraries.ui.OpenSourceLibrariesActivity;

/**
 * Presenter of the open-source libraries screen: LicensesLoader fills the list; a row opens the
 * library's page in a Custom Tab (event "open_source_licences" with the library's name).
 */
public final class OpenSourceLibrariesPresenter extends BasePresenter implements Callback {
    public final OpenSourceLibrariesView view;
    public final Analytics analytics;
    public final JsonSettingsStore interactor;

    /**
     * Only view goes through the null check; analytics and interactor are stored exactly as
     * passed.
     */
    public OpenSourceLibrariesPresenter(OpenSourceLibrariesView view, Analytics analytics, JsonSettingsStore interactor) {
        KotlinIntrinsics.checkNotNullParameter("view", view);
        this.view = view;
        this.analytics = analytics;
        this.interactor = interactor;
    }

    /** Read by LicensesLoader. */
    public final OpenSourceLibrariesView getView() {
        return view;
    }

    public final JsonSettingsStore getInteractor() {
        return interactor;
    }

    public final Analytics getAnalytics() {
        return analytics;
    }

    /**
     * object must be a LibraryInfo or the cast throws ClassCastException; the event is logged with
     * the library name before the URL is read, so a tap is recorded even when opening does not
     * happen.
     */
    @Override
    public final void onEvent(int v, Object object) {
        LibraryInfo item = (LibraryInfo) object;
        KotlinIntrinsics.checkNotNullParameter("item", item);
        String name = item.getName();
        Analytics.logEvent(this.analytics, "open_source_licences", name, null, 4);
        String url = item.getUrl();
        OpenSourceLibrariesActivity activity = (OpenSourceLibrariesActivity) this.view;
        activity.getClass();
        KotlinIntrinsics.checkNotNullParameter("url", url);
        // The URL opens only once ActivityInjector has set navigator; while it is null,
        // throwUninitialized is called with that name and the branch ends in a throw.
        if (activity.navigator != null) {
            AppUtils.openInCustomTab(activity, url);
        } else {
            KotlinIntrinsics.throwUninitialized("navigator");
            throw null;
        }
    }
}

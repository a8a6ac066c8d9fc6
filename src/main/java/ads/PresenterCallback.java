package ads;

import L7.h_2;

import X7.l_2;

import Y7.g_2;

import app.analytics.EventLogger;

import app.base.OverlayActivity;

import app.location.GeoLocation;

import app.location.search.LoadPredictionsContinuation;
import app.location.search.LocationSearchController;
import app.location.search.SearchLocationActivityView;

import app.notification.EditNotificationPresenter;
import app.notification.NotificationUiModel;

import app.selection.AddNotificationPresenter;

import app.theme.ThemeOptionCoroutine;
import app.theme.ThemePresenter;
import app.theme.ThemeView;

import com.ixvivia.goldenhour.exception.NetworkConnectionException;
import com.ixvivia.goldenhour.feature.iap.exception.ShowAdException;
import com.ixvivia.goldenhour.feature.location.ui.edit.EditLocationActivity;

import e8.m_2;

import g8.S_2;
import g8.x_2;

import locationedit.EditLocationPresenter;

import p0.C_2;

// Function references bound to presenters; caseId selects which one is invoked.
public final class PresenterCallback extends g_2 implements l_2 {
    /**
     * Selects the branch in e. Any value other than 0 to 10 falls to the default branch, which
     * edits a notification name.
     */
    public final int caseId;

    public PresenterCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseId) {
        super(arity, receiver, owner, name, signature, flags);
        this.caseId = caseId;
    }

    /**
     * The type of value depends on caseId: an Int for 0 and 2, a Throwable for 4, and a String for
     * the rest. A mismatched type fails the cast.
     */
    @Override
    public final Object e(Object value) {
        switch (caseId) {
            case 0: {
                int it = ((Number) value).intValue();
                RemoveAdsPresenter presenter = (RemoveAdsPresenter) this.y;
                RemoveAdsView view = presenter.view;
                ((OverlayActivity) view).showOverlay();
                // The overlay goes up before the option work is launched. The failure path in case
                // 1 takes it down again.
                x_2.m(C_2.d(view), null, new RemoveAdsOptionCoroutine(presenter, it, null), 3);
                return h_2.a;
            }
            case 1: {
                String it = (String) value;
                Y7.h_2.e("p0", it);
                RemoveAdsPresenter removeAdsPresenter = (RemoveAdsPresenter) this.y;
                OverlayActivity removeAdsView = (OverlayActivity) removeAdsPresenter.view;
                removeAdsView.hideOverlay();
                // A failed ad reaches the user as a network error, while the ad message itself is
                // tracked separately.
                NetworkConnectionException networkConnectionException = new NetworkConnectionException();
                removeAdsView.showError(removeAdsPresenter.analytics.create(networkConnectionException));
                ShowAdException showAdException = new ShowAdException(it);
                removeAdsPresenter.billing.track(showAdException);
                // Set back to true, the same value it has after construction.
                removeAdsPresenter.retryEnabled = true;
                return h_2.a;
            }
            case 2: {
                int position = ((Number) value).intValue();
                ThemePresenter presenter = (ThemePresenter) this.y;
                ThemeView view = presenter.view;
                ((OverlayActivity) view).showOverlay();
                // Same pattern as case 0, for the theme screen.
                x_2.m(C_2.d(view), null, new ThemeOptionCoroutine(presenter, position, null), 3);
                return h_2.a;
            }
            case 3: {
                String it = (String) value;
                Y7.h_2.e("p0", it);
                ThemePresenter themePresenter = (ThemePresenter) this.y;
                OverlayActivity themeView = (OverlayActivity) themePresenter.view;
                themeView.hideOverlay();
                // Same failure path as case 1, for the theme screen.
                NetworkConnectionException networkConnectionException = new NetworkConnectionException();
                themeView.showError(themePresenter.errorFactory.create(networkConnectionException));
                ShowAdException showAdException = new ShowAdException(it);
                themePresenter.analytics.track(showAdException);
                themePresenter.retryEnabled = true;
                return h_2.a;
            }
            case 4: {
                Throwable e = (Throwable) value;
                ((S_2) this.y).d(e);
                return h_2.a;
            }
            case 5: {
                String it = (String) value;
                Y7.h_2.e("p0", it);
                GeoLocation geoLocation = ((EditLocationPresenter) this.y).location;
                // An unset location is fatal here, so the branch throws instead of writing the
                // name.
                if (geoLocation == null) {
                    Y7.h_2.i("location");
                    throw null;
                }
                geoLocation.name = it;
                return h_2.a;
            }
            case 6: {
                String it = (String) value;
                Y7.h_2.e("p0", it);
                EditLocationPresenter presenter = (EditLocationPresenter) this.y;
                GeoLocation geoLocation = presenter.location;
                if (geoLocation == null) {
                    Y7.h_2.i("location");
                    throw null;
                }
                double parsed;
                try {
                    // Text that does not parse, including an empty field, is stored as 0.0, which
                    // lies inside the range. "NaN" and "Infinity" parse but fail the check.
                    parsed = Double.parseDouble(it);
                } catch (NumberFormatException e2) {
                    parsed = 0.0d;
                }
                geoLocation.latitude = parsed;
                GeoLocation geoLocation2 = presenter.location;
                if (geoLocation2 == null) {
                    Y7.h_2.i("location");
                    throw null;
                }
                // Valid latitude is -90 to 90 inclusive. For example, 90.0 clears the error and
                // 90.5 sets it.
                boolean v = geoLocation2.latitude >= -90.0d && geoLocation2.latitude <= 90.0d;
                EditLocationActivity editLocationActivity = (EditLocationActivity) presenter.view;
                if (!v) {
                    editLocationActivity.binding().latitudeLayout.setError(" ");
                } else {
                    editLocationActivity.binding().latitudeLayout.setError(null);
                }
                // Runs after this field's own error is set, so the combined state reflects this
                // edit.
                presenter.refreshErrors();
                return h_2.a;
            }
            case 7: {
                String it = (String) value;
                Y7.h_2.e("p0", it);
                EditLocationPresenter presenter = (EditLocationPresenter) this.y;
                GeoLocation geoLocation = presenter.location;
                if (geoLocation == null) {
                    Y7.h_2.i("location");
                    throw null;
                }
                double parsed;
                try {
                    // Unparseable text becomes 0.0 here as well.
                    parsed = Double.parseDouble(it);
                } catch (NumberFormatException e3) {
                    parsed = 0.0d;
                }
                geoLocation.longitude = parsed;
                GeoLocation geoLocation2 = presenter.location;
                if (geoLocation2 == null) {
                    Y7.h_2.i("location");
                    throw null;
                }
                // Valid longitude is -180 to 180 inclusive, twice the latitude range.
                boolean v = geoLocation2.longitude >= -180.0d && geoLocation2.longitude <= 180.0d;
                EditLocationActivity editLocationActivity = (EditLocationActivity) presenter.view;
                if (!v) {
                    editLocationActivity.binding().longitudeLayout.setError(" ");
                } else {
                    editLocationActivity.binding().longitudeLayout.setError(null);
                }
                presenter.refreshErrors();
                return h_2.a;
            }
            case 8: {
                String it = (String) value;
                Y7.h_2.e("p0", it);
                EditLocationPresenter presenter = (EditLocationPresenter) this.y;
                GeoLocation geoLocation = presenter.location;
                if (geoLocation == null) {
                    Y7.h_2.i("location");
                    throw null;
                }
                // The address is stored before it is tested, so an address that fails the test is
                // still kept.
                geoLocation.address = it;
                GeoLocation geoLocation2 = presenter.location;
                if (geoLocation2 == null) {
                    Y7.h_2.i("location");
                    throw null;
                }
                boolean v = !m_2.L(geoLocation2.address);
                EditLocationActivity editLocationActivity = (EditLocationActivity) presenter.view;
                if (!v) {
                    editLocationActivity.binding().addressLayout.setError(" ");
                } else {
                    editLocationActivity.binding().addressLayout.setError(null);
                }
                presenter.refreshErrors();
                return h_2.a;
            }
            case 9: {
                String query = (String) value;
                LocationSearchController controller = (LocationSearchController) this.y;
                // The search event is logged on every call, even for a null query. Only a non-null
                // query is logged as a prediction search and starts loading.
                EventLogger.logEvent(controller.context, "location_search", null, null, 6);
                if (query != null) {
                    EventLogger.logEventWithValue(controller.context, "prediction_searched", query, null, 4);
                    SearchLocationActivityView view = controller.view;
                    ((OverlayActivity) view).showOverlay();
                    x_2.m(C_2.d(view), null, new LoadPredictionsContinuation(controller, query, null), 3);
                }
                return h_2.a;
            }
            case 10: {
                String it = (String) value;
                Y7.h_2.e("p0", it);
                NotificationUiModel notificationUiModel = ((AddNotificationPresenter) this.y).notification;
                // Unlike the default branch, a null notification fails here on getClass rather
                // than on a named check.
                notificationUiModel.getClass();
                notificationUiModel.name = it;
                return h_2.a;
            }
            // Covers caseId 11 and every other value not listed above.
            default: {
                String it = (String) value;
                Y7.h_2.e("p0", it);
                NotificationUiModel notificationUiModel = ((EditNotificationPresenter) this.y).notification;
                if (notificationUiModel == null) {
                    Y7.h_2.i("notification");
                    throw null;
                }
                notificationUiModel.name = it;
                return h_2.a;
            }
        }
    }
}

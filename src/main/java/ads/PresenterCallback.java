/*
 * Routes a one-argument callback to one of several presenters chosen by caseId, casting the stored
 * receiver to the presenter type that branch expects. Cases 0 and 2 show an overlay and start a
 * coroutine in the view's lifecycle scope. Cases 1 and 3 are their failure paths: they hide the
 * overlay, show a network-error snackbar, log a ShowAdException and set retryEnabled. Cases 5 to 8
 * write edited fields into the EditLocationPresenter's location and flag invalid ones. Case 9 logs
 * and starts a location search, while case 10 and the default rename a notification.
 */
package ads;

import analytics.Analytics;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.base.OverlayActivity;

import app.location.GeoLocation;

import app.location.search.LoadPredictionsContinuation;
import app.location.search.LocationSearchController;
import app.location.search.SearchLocationActivityView;

import app.notification.NotificationUiModel;

import app.selection.AddNotificationPresenter;

import app.theme.ThemeOptionCoroutine;

import theme.ThemePresenter;
import theme.ThemeView;

import com.ixvivia.goldenhour.exception.NetworkConnectionException;
import com.ixvivia.goldenhour.feature.iap.exception.ShowAdException;
import com.ixvivia.goldenhour.feature.location.ui.edit.EditLocationActivity;

import editnotification.EditNotificationPresenter;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import locationedit.EditLocationPresenter;

import runtime.KotlinIntrinsics;

// Function references bound to presenters; caseId selects which one is invoked.
public final class PresenterCallback extends FunctionReferenceImpl implements Function1 {
    /**
     * Selects the branch in invoke. Any value other than 0 to 10 falls to the default branch, which
     * edits a notification name.
     */
    public final int caseId;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl, which keeps the receiver that
     * invoke later casts; caseId is final, so the branch choice is fixed for the object's life.
     */
    public PresenterCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseId) {
        super(arity, receiver, owner, name, signature, flags);
        this.caseId = caseId;
    }

    /**
     * The type of value depends on caseId: an Int for 0 and 2, a Throwable for 4, and a String for
     * the rest. A mismatched type fails the cast.
     * Case 4 (a kotlinx.coroutines internal R8 merged in) is cut (PresenterCallback.java.cut).
     */
    @Override
    public final Object invoke(Object value) {
        // Every branch casts its value and receiver before touching any state, so a wrong type
        // fails with ClassCastException and leaves everything unchanged.
        switch (caseId) {
            case 0: {
                // A null value throws NullPointerException at intValue; only Number values get
                // past the cast.
                int it = ((Number) value).intValue();
                RemoveAdsPresenter presenter = (RemoveAdsPresenter) this.receiver;
                RemoveAdsView view = presenter.view;
                ((OverlayActivity) view).showOverlay();
                // The overlay goes up before the launch, and this branch never hides it.
                // RemoveAdsOptionCoroutine gets the presenter and the int and runs in the view's
                // lifecycle scope, which ends it with the view.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(view), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveAdsOptionCoroutine(presenter, it, null));
                return Unit.INSTANCE;
            }
            case 1: {
                String it = (String) value;
                KotlinIntrinsics.checkNotNullParameter("p0", it);
                RemoveAdsPresenter removeAdsPresenter = (RemoveAdsPresenter) this.receiver;
                OverlayActivity removeAdsView = (OverlayActivity) removeAdsPresenter.view;
                // Takes down the overlay that case 0 shows for the same presenter type. The
                // snackbar text comes from the presenter's analytics field, an ErrorFactory,
                // applied to a new NetworkConnectionException.
                removeAdsView.hideOverlay();
                NetworkConnectionException networkConnectionException = new NetworkConnectionException();
                removeAdsView.showSnackbar(removeAdsPresenter.analytics.create(networkConnectionException));
                // The raw string argument becomes the ShowAdException message and is logged
                // through the billing field, which holds an Analytics instance.
                ShowAdException showAdException = new ShowAdException(it);
                removeAdsPresenter.billing.logError(showAdException);
                // Leaves retryEnabled true after the failure, the same value the constructor gives
                // it.
                removeAdsPresenter.retryEnabled = true;
                return Unit.INSTANCE;
            }
            case 2: {
                int position = ((Number) value).intValue();
                ThemePresenter presenter = (ThemePresenter) this.receiver;
                ThemeView view = presenter.view;
                ((OverlayActivity) view).showOverlay();
                // Follows the same pattern as case 0 for the theme screen: the position goes to
                // ThemeOptionCoroutine while the overlay is up.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(view), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThemeOptionCoroutine(presenter, position, null));
                return Unit.INSTANCE;
            }
            case 3: {
                String it = (String) value;
                KotlinIntrinsics.checkNotNullParameter("p0", it);
                ThemePresenter themePresenter = (ThemePresenter) this.receiver;
                OverlayActivity themeView = (OverlayActivity) themePresenter.view;
                themeView.hideOverlay();
                NetworkConnectionException networkConnectionException = new NetworkConnectionException();
                // Unlike RemoveAdsPresenter, ThemePresenter keeps the snackbar factory in
                // errorFactory and the logger in analytics, so the two branches use different
                // field names for the same roles.
                themeView.showSnackbar(themePresenter.errorFactory.create(networkConnectionException));
                ShowAdException showAdException = new ShowAdException(it);
                themePresenter.analytics.logError(showAdException);
                themePresenter.retryEnabled = true;
                return Unit.INSTANCE;
            }
            case 5: {
                String it = (String) value;
                KotlinIntrinsics.checkNotNullParameter("p0", it);
                GeoLocation geoLocation = ((EditLocationPresenter) this.receiver).location;
                // The country field's text. An unset location is fatal here, so the branch throws
                // instead of writing the country.
                if (geoLocation == null) {
                    // If throwUninitialized returns, throw null raises a NullPointerException, so
                    // the branch never writes through a null location.
                    KotlinIntrinsics.throwUninitialized("location");
                    throw null;
                }
                // The text is stored as typed, blank or not. Unlike the name, latitude and
                // longitude cases, this sets no field error and does not call refreshErrors.
                geoLocation.country = it;
                return Unit.INSTANCE;
            }
            case 6: {
                String it = (String) value;
                KotlinIntrinsics.checkNotNullParameter("p0", it);
                EditLocationPresenter presenter = (EditLocationPresenter) this.receiver;
                GeoLocation geoLocation = presenter.location;
                if (geoLocation == null) {
                    KotlinIntrinsics.throwUninitialized("location");
                    throw null;
                }
                // Text that does not parse as a double, an empty field included, is stored as 0.0.
                // For example "12.5" gives 12.5, while "abc" gives 0.0, which lies inside the
                // allowed range.
                double parsed;
                try {
                    parsed = Double.parseDouble(it);
                } catch (NumberFormatException e2) {
                    parsed = 0.0d;
                }
                geoLocation.latitude = parsed;
                // The location is read again and checked again before the range test instead of
                // reusing the earlier reference.
                GeoLocation geoLocation2 = presenter.location;
                if (geoLocation2 == null) {
                    KotlinIntrinsics.throwUninitialized("location");
                    throw null;
                }
                // Both bounds are included: 90.0 passes, while 90.1 sets the latitude error.
                boolean v = geoLocation2.latitude >= -90.0d && geoLocation2.latitude <= 90.0d;
                EditLocationActivity editLocationActivity = (EditLocationActivity) presenter.view;
                if (!v) {
                    // A single space is a non-null error, which flags the layout; the null on the
                    // valid branch clears any earlier flag.
                    editLocationActivity.binding().latitudeLayout.setError(" ");
                } else {
                    editLocationActivity.binding().latitudeLayout.setError(null);
                }
                // Runs after each latitude, longitude and name edit, once that field's own error
                // has been updated.
                presenter.refreshErrors();
                return Unit.INSTANCE;
            }
            case 7: {
                String it = (String) value;
                KotlinIntrinsics.checkNotNullParameter("p0", it);
                EditLocationPresenter presenter = (EditLocationPresenter) this.receiver;
                GeoLocation geoLocation = presenter.location;
                if (geoLocation == null) {
                    KotlinIntrinsics.throwUninitialized("location");
                    throw null;
                }
                double parsed;
                try {
                    parsed = Double.parseDouble(it);
                } catch (NumberFormatException e3) {
                    parsed = 0.0d;
                }
                // Uses the same parse rule as latitude: unparsable text becomes 0.0.
                geoLocation.longitude = parsed;
                GeoLocation geoLocation2 = presenter.location;
                if (geoLocation2 == null) {
                    KotlinIntrinsics.throwUninitialized("location");
                    throw null;
                }
                // The longitude range is [-180, 180] inclusive, so -180.0 passes and 181 sets the
                // longitude error.
                boolean v = geoLocation2.longitude >= -180.0d && geoLocation2.longitude <= 180.0d;
                EditLocationActivity editLocationActivity = (EditLocationActivity) presenter.view;
                if (!v) {
                    editLocationActivity.binding().longitudeLayout.setError(" ");
                } else {
                    editLocationActivity.binding().longitudeLayout.setError(null);
                }
                presenter.refreshErrors();
                return Unit.INSTANCE;
            }
            case 8: {
                String it = (String) value;
                KotlinIntrinsics.checkNotNullParameter("p0", it);
                EditLocationPresenter presenter = (EditLocationPresenter) this.receiver;
                GeoLocation geoLocation = presenter.location;
                if (geoLocation == null) {
                    KotlinIntrinsics.throwUninitialized("location");
                    throw null;
                }
                // The name field's text. The name is stored before it is tested, so a name that
                // fails the test is still kept.
                geoLocation.name = it;
                GeoLocation geoLocation2 = presenter.location;
                if (geoLocation2 == null) {
                    KotlinIntrinsics.throwUninitialized("location");
                    throw null;
                }
                // Blank means empty or whitespace only, so "  " sets the name error while " a "
                // clears it.
                boolean v = !StringsKt.isBlank(geoLocation2.name);
                EditLocationActivity editLocationActivity = (EditLocationActivity) presenter.view;
                if (!v) {
                    editLocationActivity.binding().nameLayout.setError(" ");
                } else {
                    editLocationActivity.binding().nameLayout.setError(null);
                }
                presenter.refreshErrors();
                return Unit.INSTANCE;
            }
            case 9: {
                // This is the only String branch without a null check on its argument.
                String query = (String) value;
                LocationSearchController controller = (LocationSearchController) this.receiver;
                // location_search is logged on every call, before the null test on the query.
                Analytics.logEvent(controller.analytics, "location_search", null, null, 6);
                if (query != null) {
                    Analytics.logEvent(controller.analytics, "prediction_searched", query, null, 4);
                    SearchLocationActivityView view = controller.view;
                    ((OverlayActivity) view).showOverlay();
                    // For a non-null query the overlay goes up first, then
                    // LoadPredictionsContinuation runs with the controller and query. The view is
                    // cast both to OverlayActivity and to LifecycleOwner, so it must be both.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) view), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPredictionsContinuation(controller, query, null));
                }
                return Unit.INSTANCE;
            }
            case 10: {
                String it = (String) value;
                KotlinIntrinsics.checkNotNullParameter("p0", it);
                // The draft gets no null check, unlike the default branch's notification; a null
                // draft throws NullPointerException on the assignment.
                NotificationUiModel notificationUiModel = ((AddNotificationPresenter) this.receiver).draft;
                notificationUiModel.name = it;
                return Unit.INSTANCE;
            }
            // Reached for every caseId that has no case of its own, negative ones included.
            default: {
                String it = (String) value;
                KotlinIntrinsics.checkNotNullParameter("p0", it);
                NotificationUiModel notificationUiModel = ((EditNotificationPresenter) this.receiver).notification;
                // A null notification ends the branch through throwUninitialized and throw null,
                // as in the location cases.
                if (notificationUiModel == null) {
                    KotlinIntrinsics.throwUninitialized("notification");
                    throw null;
                }
                notificationUiModel.name = it;
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Backs the remove-ads screen by holding the view, the paid-variant info, an error factory, an
 * analytics logger and a settings source. On initialize it shows the time until which ads stay
 * off. PresenterCallback's cases 0 and 1 also read this presenter's view and fields, and case 1
 * sets retryEnabled.
 */
package ads;

import android.widget.TextView;

import analytics.Analytics;
import com.ixvivia.goldenhour.R;
import presenter.BasePresenter;
import iapbinding.RemoveAdsBinding;
import error.ErrorFactory;
import app.forwarding.Forwarder;
import app.maps.MapsUtils;
import app.remoteconfig.SettingsInteractor;
import app.util2.LocationResultMapper;

import kotlin.Lazy;

import org.joda.time.DateTime;

import runtime.KotlinIntrinsics;

import com.ixvivia.goldenhour.feature.iap.ui.ads.RemoveAdsActivity;

public final class RemoveAdsPresenter extends BasePresenter {
    public final ErrorFactory analytics;

    public final Analytics billing;
    public final SettingsInteractor adsPreferences;
    public final Forwarder timeFormatter;
    public final PaidVersionInfo paidVersionInfo;

    public boolean retryEnabled;
    public final RemoveAdsView view;

    /**
     * Only the view is null-checked; the other five arguments are stored as given, and
     * retryEnabled starts true.
     */
    public RemoveAdsPresenter(RemoveAdsView view2, PaidVersionInfo paidVersionInfo2, ErrorFactory analytics2, Analytics billing2, Forwarder timeFormatter2, SettingsInteractor adsPreferences2) {
        super();
        KotlinIntrinsics.checkNotNullParameter("view", view2);
        this.view = view2;
        this.paidVersionInfo = paidVersionInfo2;
        this.analytics = analytics2;
        this.billing = billing2;
        this.timeFormatter = timeFormatter2;
        this.adsPreferences = adsPreferences2;
        this.retryEnabled = true;
    }


    /**
     * Shows the ads-free date when the screen opens while an ads-free time runs.
     */
    public final void initialize() {
        showAdsFreeUntil();
    }

    public final void showAdsFreeUntil() {
        // When the settings report no ads-free period, the subtitle keeps whatever the layout gave
        // it.
        if (this.adsPreferences.isAdsFree()) {
            // Read as epoch milliseconds for Joda's DateTime(long) in the default zone; a missing
            // key gives 0, the epoch itself.
            long adsFreeUntil = this.adsPreferences.preferences.getLong("ads_free_until", 0L);
            String formattedDateTime = LocationResultMapper.formatDateTime(new DateTime(adsFreeUntil));
            KotlinIntrinsics.checkNotNullExpressionValue("getFormattedDateTime(...)", formattedDateTime);
            RemoveAdsActivity view2 = (RemoveAdsActivity) this.view;
            Lazy bindingDelegate = view2.binding;
            // Both binding reads go through the same Lazy, so they reach one RemoveAdsBinding
            // instance.
            TextView textView = ((RemoveAdsBinding) bindingDelegate.getValue()).content.subtitle;
            // The formatted date fills the format argument of the ads_free_until string resource.
            String expiredMessage = view2.getString(R.string.ads_free_until, formattedDateTime);
            textView.setText(expiredMessage);
            MapsUtils.setVisible(((RemoveAdsBinding) bindingDelegate.getValue()).content.subtitle);
        }
    }
}

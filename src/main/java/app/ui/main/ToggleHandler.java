/*
 * A one-argument callback on the main presenter that takes a Boolean and returns Unit, with two
 * behaviours picked by variant. Variant 0 hides the banner ad when given true. When given false,
 * it loads an ad with an analytics-backed AdListener and shows the banner. Other variants add or
 * remove the badge on the settings tab of the bottom navigation. Both branches cast the
 * presenter's view to a concrete activity class.
 */
package app.ui.main;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.SparseArray;
import android.view.View;

import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.ui.main.MainActivity;

import app.base.BannerActivity;

import config.AdsConfig;

import adevents.AdListener;

import kotlin.jvm.functions.Function1;

import runtime.KotlinIntrinsics;
import runtime.LambdaBase;

import kotlin.Unit;

import com.google.android.material.badge.BadgeDrawable;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ToggleHandler extends LambdaBase implements Function1<Object, Object> {
    // 0: shows or hides the banner ad, otherwise: shows or hides the menu badge
    public final int variant;
    public final MainPresenterImpl presenter;

    public ToggleHandler(MainPresenterImpl mainPresenterImpl, int variant) {
        super(1);
        this.variant = variant;
        this.presenter = mainPresenterImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MainPresenterImpl mainPresenterImpl = this.presenter;
        switch (this.variant) {
            case 0:
                Boolean bool = (Boolean) obj;
                KotlinIntrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    ((BannerActivity) mainPresenterImpl.view).setBannerShown(false);
                } else {
                    AdsConfig adsConfig = mainPresenterImpl.adsConfig;
                    AdListener adListener = new AdListener(mainPresenterImpl.analytics);
                    BannerActivity bannerActivity = (BannerActivity) mainPresenterImpl.view;
                    bannerActivity.loadAd("ca-app-pub-0000000000000000/0000000000", adListener);
                    bannerActivity.setBannerShown(true);
                }
                return unit;
            default:
                Boolean showBadge = (Boolean) obj;
                MainScreen mainScreen = mainPresenterImpl.view;
                KotlinIntrinsics.checkNotNull(showBadge);
                boolean booleanValue = showBadge.booleanValue();
                MainActivity mainActivity = (MainActivity) mainScreen;
                if (booleanValue) {
                    BottomNavigationView bottomNavigationView = mainActivity.getBinding2().navigationView;
                    // getOrCreateBadge reuses an existing badge on the settings item, so repeated
                    // true calls do not stack badges. Background and text share one color, so any
                    // badge text does not show against it.
                    BadgeDrawable badgeDrawable = bottomNavigationView.getOrCreateBadge(R.id.navigation_settings);
                    Integer color = Integer.valueOf(mainActivity.getColor(R.color.settings_badge));
                    badgeDrawable.setBackgroundColor(color);
                    badgeDrawable.setBadgeTextColor(color);
                    badgeDrawable.setVisible(true);
                } else {
                    BottomNavigationView bottomNavigationMenuView = mainActivity.getBinding2().navigationView;
                    // removeBadge drops the badge entirely rather than hiding it, and a later true
                    // call creates a new one.
                    bottomNavigationMenuView.removeBadge(R.id.navigation_settings);
                }
                return unit;
        }
    }
}

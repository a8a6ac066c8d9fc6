/*
 * Supplies the five pages of the main ViewPager2 screen and builds a fresh fragment for a position
 * on demand. The sun grid and moon pages get the current location id and date as string arguments.
 * These are read from mutable fields at creation time, so values set later reach only fragments
 * created afterwards. The host navigator is kept but, in this code, only checked for null before a
 * page is built.
 */
package app.ui.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import runtime.KotlinIntrinsics;

import app.home.MoonFragment;
import app.location.flow.MapFragment;
import app.locations.ui.LocationsFragment;
import app.settings.SettingsFragment;
import app.presenter.NotificationView;

/**
 * Five fixed pages: 0 NotificationView (the sun grid), 1 MapFragment, 2 MoonFragment, 3 LocationsFragment, 4
 * SettingsFragment. Any other position throws IllegalArgumentException.
 */
public final class HomePagerAdapter extends FragmentStateAdapter {
    /**
     * Optional date and locationId passed to the page 0 and page 2 fragments. A null value is
     * stored in the bundle as a null string.
     */
    public Long date;
    public final MainNavigatorImpl host;
    public Integer locationId;
    public final int pageCount;
    public final int planPageIndex;
    public final int solarPageIndex;
    public final int lunarPageIndex;
    public final int locationsPageIndex;

    public HomePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, MainNavigatorImpl mainNavigatorImpl) {
        super(fragmentManager, lifecycle);
        KotlinIntrinsics.checkNotNullParameter("lifecycle", lifecycle);
        this.host = mainNavigatorImpl;
        // getItemCount returns pageCount, so only positions 0 to 4 are requested, and the index
        // fields fix where pages 1 to 4 sit.
        this.pageCount = 5;
        this.planPageIndex = 1;
        this.solarPageIndex = 2;
        this.lunarPageIndex = 3;
        this.locationsPageIndex = 4;
    }

    @Override
    public final int getItemCount() {
        return this.pageCount;
    }

    @Override
    public final Fragment createFragment(int i) {
        MainNavigatorImpl mainNavigatorImpl = this.host;
        if (i == 0) {
            Integer locationId = this.locationId;
            Long date = this.date;
            // getClass() throws NullPointerException here when host is null.
            mainNavigatorImpl.getClass();
            Bundle bundle = new Bundle();
            bundle.putString("location_id", locationId != null ? locationId.toString() : null);
            bundle.putString("date", date != null ? date.toString() : null);
            Fragment fragment = new NotificationView();
            fragment.setArguments(bundle);
            return fragment;
        }
        if (i == this.planPageIndex) {
            mainNavigatorImpl.getClass();
            return new MapFragment();
        }
        if (i == this.solarPageIndex) {
            Integer locationId = this.locationId;
            Long date = this.date;
            mainNavigatorImpl.getClass();
            Bundle bundle = new Bundle();
            bundle.putString("location_id", locationId != null ? locationId.toString() : null);
            bundle.putString("date", date != null ? date.toString() : null);
            Fragment fragment = new MoonFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
        if (i == this.lunarPageIndex) {
            mainNavigatorImpl.getClass();
            return new LocationsFragment();
        }
        if (i == this.locationsPageIndex) {
            mainNavigatorImpl.getClass();
            return new SettingsFragment();
        }
        throw new IllegalArgumentException();
    }
}

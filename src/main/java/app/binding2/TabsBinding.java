/*
 * View binding for a tabbed screen: a coordinator layout root that holds a tab layout and a
 * ViewPager2, with getRoot returning the coordinator layout.
 */
package app.binding2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabsBinding implements ViewBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Stores the three views exactly as passed, without null checks.
     */
    public TabsBinding(CoordinatorLayout coordinatorLayout2, TabLayout tabLayout2, ViewPager2 viewPager22) {
        this.coordinatorLayout = coordinatorLayout2;
        this.tabLayout = tabLayout2;
        this.viewPager = viewPager22;
    }

    @Override
    public final View getRoot() {
        return this.coordinatorLayout;
    }
}

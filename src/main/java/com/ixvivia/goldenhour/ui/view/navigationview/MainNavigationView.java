/*
 * Drives a navigation drawer whose menu holds fixed entries from a menu resource plus a dynamic
 * list of saved locations. Setup injects the presenter, navigator and analytics, attaches this
 * view to the presenter and asks it to load locations. The NavigationContract.View methods
 * setMenuItems, expandLocations and collapseLocations each rebuild the whole menu from the items
 * list and the expanded flag. Each selection is logged to analytics. It is then passed to the host
 * callback (location picks, drawer dismissal), sent to the presenter (show more or fewer), or
 * handed to the navigator to open a screen.
 */
package com.ixvivia.goldenhour.ui.view.navigationview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.NavigationView;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;

import com.ixvivia.goldenhour.App;
import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.analytics.Analytics;
import com.ixvivia.goldenhour.analytics.AnalyticsParams;

import java.util.ArrayList;
import java.util.List;

public class MainNavigationView extends NavigationView implements NavigationView.OnNavigationItemSelectedListener,
                                                                    NavigationContract.View
{

    /**
     * Implemented by the host to react to location picks and to close the drawer; while none is
     * set, every call through it is skipped.
     */
    public interface NavigationViewCallback {

        void onLocationSelected(int position);

        void dismissDrawer();

    }


    /**
     * One location entry of the menu: its display name and whether it stands for the current
     * location.
     */
    public static class NavigationItem {

        private String mName;
        private boolean mIsCurrentLocation;


        public String getName() {
            return mName;
        }


        public void setName(String name) {
            mName = name;
        }


        public void setCurrentLocation(boolean isCurrentLocation) {
            mIsCurrentLocation = isCurrentLocation;
        }


        public boolean isCurrentLocation() {
            return mIsCurrentLocation;
        }


        /**
         * Two items are equal when their current-location flags match and their names are either
         * both null or equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            NavigationItem item = (NavigationItem) o;

            if (mIsCurrentLocation != item.mIsCurrentLocation) return false;
            return !(mName != null ? !mName.equals(item.mName) : item.mName != null);

        }


        @Override
        public int hashCode() {
            // Matches equals; for example, a null name with the flag set hashes to 31 * 0 + 1 = 1.
            int result = mName != null ? mName.hashCode() : 0;
            result = 31 * result + (mIsCurrentLocation ? 1 : 0);
            return result;
        }


        @Override
        public String toString() {
            return "Item{" +
                    "mName='" + mName + '\'' +
                    ", mIsCurrentLocation=" + mIsCurrentLocation +
                    '}';
        }

    }


    /**
     * Starts empty, so a rebuild before any data arrives adds no location items; setMenuItems
     * replaces it with the caller's own list, not a copy.
     */
    private List<NavigationItem> items = new ArrayList<>();

    /**
     * False until expandLocations runs. While it is false and there are more than
     * visibleLocationsLimit items, only the first visibleLocationsLimit items are shown.
     */
    private boolean expanded;
    private int visibleLocationsLimit = 4;

    private NavigationViewCallback callback;

    /**
     * presenter, navigator and analytics are set by the inject call in setUp and are null before
     * it.
     */
    NavigationContract.Presenter presenter;

    NavigationContract.Navigator navigator;

    Analytics analytics;


    public MainNavigationView(Context context) {
        super(context);

        setUp();
    }


    public MainNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setUp();
    }


    public MainNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setUp();
    }


    /**
     * order is the menu order given in addLocationItems, which equals the item's index in items.
     */
    private void onLocationSelected(int order) {
        analytics.logEvent("Drawer", "Select", AnalyticsParams.withValue("Location", String.valueOf(order)));

        if (callback != null) {
            callback.onLocationSelected(order);
        }
    }


    /**
     * Runs from every constructor. Injection must come first, because attachView, loadLocations
     * and every selection handler use the injected fields. The cast throws ClassCastException when
     * the view's context is not an Activity.
     */
    private void setUp() {
        // inject dependency
        App.getInstance().getAppComponent()
                .plus(new NavigationViewComponent.NavigationViewModule((Activity) getContext()))
                .inject(this);

        // link view to presenter
        presenter.attachView(this);

        // add navigation view items
        inflateMenu(R.menu.navigation_view);
        // The view receives every selection itself and routes it by item id in
        // onNavigationItemSelected.
        setNavigationItemSelectedListener(this);

        // request data
        presenter.loadLocations();
    }


    /**
     * Rebuilding from scratch keeps the menu in step with items and expanded; the static entries
     * must be inflated again because the clear in resetMenu removes them too.
     */
    private void rebuildMenu() {
        // first clear all items and add static items
        resetMenu();

        // then add locations dynamic items
        addLocationItems();

        // then add show toggle location button
        addShowToggleItem();
    }


    private void resetMenu() {
        getMenu().clear();

        // add regular navigation view items
        inflateMenu(R.menu.navigation_view);
    }


    private void addLocationItems() {
        Menu menu = getMenu();

        for (int i = 0; i < getMaxLocationsCount(); i++) {

            NavigationItem item = items.get(i);

            String title = item.getName();
            int id;
            int icon;

            // Every item of a kind shares one id, so onNavigationItemSelected tells location
            // entries apart by their order, not by id.
            if (item.isCurrentLocation()) {
                id = R.id.current_location;
                icon = R.drawable.ic_crosshairs_gps;
            } else {
                id = R.id.location;
                icon = R.drawable.ic_map_marker;
            }

            Drawable drawable = ResourcesCompat.getDrawable(getResources(), icon, getContext().getTheme());
            // Order i doubles as the position reported by onLocationSelected; setCheckable(false)
            // keeps location entries from showing a checked state.
            menu.add(R.id.group_locations, id, i, title).setIcon(drawable).setCheckable(false);
        }
    }


    /**
     * Example with a limit of 4: 6 items collapsed gives 4 (indices 0 to 3), 6 items expanded
     * gives 6, and 3 items gives 3 whatever expanded holds.
     */
    private int getMaxLocationsCount() {
        return hasHiddenLocations() && !expanded
                    ? visibleLocationsLimit
                    : items.size();
    }


    private void addShowToggleItem() {
        Menu menu = getMenu();

        // No toggle entry is added when all items fit within the limit, so expanded then has no
        // visible effect.
        if (hasHiddenLocations()) {
            int id;
            int icon;
            String title;

            // add show more/show fewer fake item
            if (expanded) {
                title = getContext().getString(R.string.navigation_view_show_fewer_locations);
                id = R.id.show_fewer_locations;
                icon = R.drawable.ic_chevron_up;
            } else {
                title = getContext().getString(R.string.navigation_view_show_more_locations)
                        + " (" + (items.size() - visibleLocationsLimit) + ")";
                id = R.id.show_more_locations;
                icon = R.drawable.ic_chevron_down;
            }

            Drawable drawable = ResourcesCompat.getDrawable(getResources(), icon, getContext().getTheme());

            // The fixed order 90 places the toggle after any location item whose order is below
            // 90.
            menu.add(R.id.group_locations, id, 90, title).setIcon(drawable);
        }
    }


    private boolean hasHiddenLocations() {
        return items.size() > visibleLocationsLimit;
    }


    private void onCurrentLocationSelected() {
        analytics.logEvent("Drawer", "Touch", AnalyticsParams.withName("Current_Location"));

        if (callback != null) {
            // Reports position 0 directly instead of using the item's menu order.
            callback.onLocationSelected(0);
        }
    }


    private void onEditLocationsSelected() {
        analytics.logEvent("Drawer", "Touch", AnalyticsParams.withName("Edit_Locations"));

        // Handlers that open a screen first close the drawer through the callback; the show more
        // and show fewer handlers do not, so the drawer stays open while the list changes.
        dismissDrawer();
        navigator.openEditLocations();
    }


    private void onNotificationsSelected() {
        analytics.logEvent("Drawer", "Touch", AnalyticsParams.withName("Notifications"));

        dismissDrawer();
        navigator.openNotifications();
    }


    private void onRateAppSelected() {
        analytics.logEvent("Drawer", "Touch", AnalyticsParams.withName("Rate_This_App"));

        dismissDrawer();
        navigator.openRateThisApp();
    }


    private void onFeedbackSelected() {
        analytics.logEvent("Drawer", "Touch", AnalyticsParams.withName("Send_Feedback"));

        dismissDrawer();
        navigator.openSendFeedback();
    }


    private void onSettingsSelected() {
        analytics.logEvent("Drawer", "Touch", AnalyticsParams.withName("Settings"));

        dismissDrawer();
        navigator.openSettings();
    }


    private void onShareSelected() {
        analytics.logEvent("Drawer", "Touch", AnalyticsParams.withName("Share_This_App"));

        dismissDrawer();
        navigator.openShareThisApp();
    }


    private void onShowFewerSelected() {
        analytics.logEvent("Drawer", "Touch", AnalyticsParams.withName("Show_Fewer"));

        // expanded is not changed here; it changes only when expandLocations or collapseLocations
        // is called.
        presenter.showFewerLocations();
    }


    private void onShowMoreSelected() {
        analytics.logEvent("Drawer", "Touch", AnalyticsParams.withName("Show_More"));

        presenter.showMoreLocations();
    }


    private void onSupportSelected() {
        analytics.logEvent("Drawer", "Touch", AnalyticsParams.withName("Support_This_Project"));

        dismissDrawer();
        navigator.openSupportThisProject();
    }


    private void dismissDrawer() {
        if (callback != null) {
            callback.dismissDrawer();
        }
    }


    /**
     * Public entry point for the host to request a fresh load, the same request that setUp makes.
     */
    public void refreshLocations() {
        presenter.loadLocations();
    }


    /**
     * Returns true only for the current-location and location ids, which NavigationView treats as
     * displaying the item as selected; every other id, handled or not, returns false.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.current_location:
                onCurrentLocationSelected();
                return true;
            case R.id.edit_locations:
                onEditLocationsSelected();
                break;
            case R.id.notifications:
                onNotificationsSelected();
                break;
            case R.id.rate_this_app:
                onRateAppSelected();
                break;
            case R.id.send_feedback:
                onFeedbackSelected();
                break;
            case R.id.settings:
                onSettingsSelected();
                break;
            case R.id.share:
                onShareSelected();
                break;
            case R.id.show_fewer_locations:
                onShowFewerSelected();
                break;
            case R.id.show_more_locations:
                onShowMoreSelected();
                break;
            case R.id.support_this_project:
                onSupportSelected();
                break;
            case R.id.location:
                // getOrder returns the index assigned to the item in addLocationItems.
                onLocationSelected(item.getOrder());
                return true;
            default:
                break;
        }

        return false;
    }


    @Override
    public void expandLocations() {
        // Only the flag changes; rebuildMenu then redraws the menu from the current items.
        expanded = true;

        rebuildMenu();
    }


    @Override
    public void collapseLocations() {
        expanded = false;

        rebuildMenu();
    }


    @Override
    public void setMenuItems(List<NavigationItem> items) {
        this.items = items;

        rebuildMenu();
    }


    public void setNavigationViewCallback(NavigationViewCallback callback) {
        // May be null: location reports and drawer dismissal are then skipped, while logging and
        // navigation still run.
        this.callback = callback;
    }

}

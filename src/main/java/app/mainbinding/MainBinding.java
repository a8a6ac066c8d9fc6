package app.mainbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding of the main screen (layout activity_main): the pager of the five pages, the banner
 * container (anchor of the update snackbar) and the bottom bar.
 */
public final class MainBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout container;
    public final BottomNavigationView navigationView;
    public final ViewPager2 pager;

    public MainBinding(LinearLayout root, FrameLayout container, BottomNavigationView navigationView, ViewPager2 pager) {
        this.root = root;
        this.container = container;
        this.navigationView = navigationView;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

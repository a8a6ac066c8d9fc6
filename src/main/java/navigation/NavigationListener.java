package navigation;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationBarView;
import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.ui.main.MainActivity;

/**
 * The main screen's bottom bar listener (kind 24): each of the five items shows its page of the
 * pager (0 sun, 1 map, 2 moon, 3 reminders, 4 settings). The pager's own swiping is off, so this is
 * the only way between pages.
 */
public final class NavigationListener implements NavigationBarView.OnItemSelectedListener {
    public final Object owner;
    public final int kind;

    public NavigationListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** The page of a bottom bar item, -1 for an unknown one. */
    public static int pageOf(int itemId) {
        if (itemId == R.id.navigation_sun) {
            return 0;
        } else if (itemId == R.id.navigation_map) {
            return 1;
        } else if (itemId == R.id.navigation_moon) {
            return 2;
        } else if (itemId == R.id.navigation_reminders) {
            return 3;
        } else if (itemId == R.id.navigation_settings) {
            return 4;
        }
        return -1;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int page = pageOf(item.getItemId());
        if (page < 0) {
            return false;
        }
        MainActivity activity = (MainActivity) owner;
        // No smooth scroll: the pages are switched, not swiped.
        activity.getBinding2().pager.setCurrentItem(page, false);
        return true;
    }
}

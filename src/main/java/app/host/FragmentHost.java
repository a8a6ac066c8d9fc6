package app.host;

import android.content.Context;
import android.content.Intent;

import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.feature.iap.ui.ads.RemoveAdsActivity;
import com.ixvivia.goldenhour.feature.iap.ui.plus.PlusVersionActivity;
import com.ixvivia.goldenhour.feature.iap.ui.theme.ThemeActivity;
import com.ixvivia.goldenhour.feature.opensourcelibraries.ui.OpenSourceLibrariesActivity;
import com.ixvivia.goldenhour.feature.supportproject.ui.supportproject.SupportProjectActivity;

/**
 * The app's navigator (singleton, AppNavigator in the graph): makes the intent of a screen from its
 * navigation id. The settings page opens its five screens with it.
 */
public final class FragmentHost {
    public final Context context;

    public FragmentHost(Context context) {
        this.context = context;
    }

    /** An id that names no screen throws IllegalArgumentException. */
    public final Intent createIntent(int id) {
        Class<?> screen;
        if (id == R.id.nav_theme) {
            screen = ThemeActivity.class;
        } else if (id == R.id.nav_plus_version) {
            screen = PlusVersionActivity.class;
        } else if (id == R.id.nav_remove_ads) {
            screen = RemoveAdsActivity.class;
        } else if (id == R.id.nav_open_source_licences) {
            screen = OpenSourceLibrariesActivity.class;
        } else if (id == R.id.nav_support) {
            screen = SupportProjectActivity.class;
        } else {
            throw new IllegalArgumentException("No screen for navigation id " + id);
        }
        return new Intent(context, screen);
    }
}

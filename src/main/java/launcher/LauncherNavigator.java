package launcher;

import android.app.Activity;
import android.content.Intent;

import com.ixvivia.goldenhour.ui.invalidlicense.InvalidLicenseActivity;

/**
 * Navigator of the launcher. The licence-passed path (MainActivity with the launcher's extras) is
 * SettingsCacheHandler.handleLicenseResult; a refused licence opens the invalid-licence screen.
 */
public final class LauncherNavigator {
    public final Activity activity;

    public LauncherNavigator(Activity activity) {
        this.activity = activity;
    }

    /** Opens the invalid-licence screen and closes the launcher. */
    public final void openInvalidLicense() {
        activity.startActivity(new Intent(activity, InvalidLicenseActivity.class));
        activity.finish();
    }
}

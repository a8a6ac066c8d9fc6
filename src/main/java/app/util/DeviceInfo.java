package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The app and device details that the feedback and contact mails carry.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** For example "6.5.1 (651), Google Pixel 7, Android 14 (API 34)". */
    public static String describe(Context context) {
        String version = "?";
        long code = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
            code = Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always there; "?" only stands in if it is not.
        }
        return version + " (" + code + "), " + Build.MANUFACTURER + " " + Build.MODEL
                + ", Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }
}

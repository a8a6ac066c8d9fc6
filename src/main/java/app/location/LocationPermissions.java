package app.location;

import encoding.session.CoroutineUtils;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.ixvivia.goldenhour.app.GoldenHourApplication;

import k0.B_2;
import k0.z_2;

/**
 * Wraps either an Activity (mode 0) or a k0.z_2 fragment (mode 1). Every cast of host relies on
 * mode matching the constructor that set it.
 */
public final class LocationPermissions {
    public final GoldenHourApplication context;
    // the requesting activity in mode 0, the requesting fragment in mode 1
    public final Object host;
    public final int mode;

    public LocationPermissions(GoldenHourApplication application, Activity activity) {
        this.mode = 0;
        Y7.h_2.e("context", application);
        Y7.h_2.e("activity", activity);
        this.context = application;
        this.host = activity;
    }

    public LocationPermissions(GoldenHourApplication application, z_2 fragment) {
        this.mode = 1;
        Y7.h_2.e("context", application);
        Y7.h_2.e("fragment", fragment);
        this.context = application;
        this.host = fragment;
    }

    /**
     * True when either coarse or fine location is granted. Both modes give the same answer.
     */
    public final boolean hasForegroundLocation() {
        switch (this.mode) {
            case 0: {
                GoldenHourApplication goldenHourApplication = this.context;
                return CoroutineUtils.t(goldenHourApplication, "android.permission.ACCESS_COARSE_LOCATION") || CoroutineUtils.t(goldenHourApplication, "android.permission.ACCESS_FINE_LOCATION");
            }
            default: {
                GoldenHourApplication goldenHourApplication = this.context;
                return CoroutineUtils.t(goldenHourApplication, "android.permission.ACCESS_COARSE_LOCATION") || CoroutineUtils.t(goldenHourApplication, "android.permission.ACCESS_FINE_LOCATION");
            }
        }
    }

    /**
     * Before API 29 there is no separate background location permission, so the answer is true
     * there.
     */
    public final boolean hasBackgroundLocation() {
        switch (this.mode) {
            case 0:
                if (Build.VERSION.SDK_INT >= 29) {
                    return CoroutineUtils.t(this.context, "android.permission.ACCESS_BACKGROUND_LOCATION");
                }
                return true;
            default:
                if (Build.VERSION.SDK_INT >= 29) {
                    return CoroutineUtils.t(this.context, "android.permission.ACCESS_BACKGROUND_LOCATION");
                }
                return true;
        }
    }

    /**
     * Always false below API 29. In mode 1 a null R on the fragment also gives false.
     */
    public final boolean shouldShowBackgroundRationale() {
        switch (this.mode) {
            case 0:
                if (Build.VERSION.SDK_INT >= 29) {
                    return ((Activity) this.host).shouldShowRequestPermissionRationale("android.permission.ACCESS_BACKGROUND_LOCATION");
                }
                return false;
            default:
                int sdk = Build.VERSION.SDK_INT;
                boolean shouldShow = false;
                if (sdk >= 29) {
                    B_2 hostCallback = ((k0.z_2) this.host).R;
                    // the notification permission is only asked about from API 33 on
                    if (hostCallback != null && (sdk >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS",
                            "android.permission.ACCESS_BACKGROUND_LOCATION"))) {
                        i.i_2 hostActivity = hostCallback.B;
                        // The API level picks the helper: G.d_2 from 32 up, G.c_2 on exactly 31,
                        // G.b_2 for 29 and 30.
                        shouldShow = sdk >= 32 ? G.d_2.a(hostActivity, "android.permission.ACCESS_BACKGROUND_LOCATION")
                                : sdk == 31 ? G.c_2.b(hostActivity, "android.permission.ACCESS_BACKGROUND_LOCATION")
                                : G.b_2.c(hostActivity, "android.permission.ACCESS_BACKGROUND_LOCATION");
                    }
                }
                return shouldShow;
        }
    }

    /**
     * Coarse and fine are asked for in one request. Mode 0 uses code 290, and the fragment path
     * passes no code.
     */
    public final void requestForegroundLocation() {
        switch (this.mode) {
            case 0:
                G.i_2.h((Activity) this.host, new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, 290);
                return;
            default:
                k0.z_2 fragment = (k0.z_2) this.host;
                String[] permissions = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
                fragment.P(permissions);
                return;
        }
    }

    /**
     * Does nothing below API 29. Mode 0 uses code 280, which differs from the foreground request's
     * 290.
     */
    public final void requestBackgroundLocation() {
        switch (this.mode) {
            case 0:
                if (Build.VERSION.SDK_INT >= 29) {
                    G.i_2.h((Activity) this.host, new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"}, 280);
                    return;
                }
                return;
            default:
                if (Build.VERSION.SDK_INT >= 29) {
                    String[] permissions = {"android.permission.ACCESS_BACKGROUND_LOCATION"};
                    ((k0.z_2) this.host).P(permissions);
                }
                return;
        }
    }
}

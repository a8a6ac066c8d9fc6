/*
 * Checks and requests Android location permissions for either an Activity or a Fragment. Grant
 * checks go through the application context, so both modes give the same answers. Rationale
 * queries and permission requests go through the host, which is cast according to mode. Background
 * location is checked, queried and requested only from API 29 on. Below that level,
 * hasBackgroundLocation answers true, the rationale query answers false, and the background
 * request does nothing.
 */
package app.location;

import encoding.session.CoroutineUtils;
import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.ixvivia.goldenhour.app.GoldenHourApplication;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import runtime.KotlinIntrinsics;

/**
 * Wraps either an Activity (mode 0) or a Fragment (mode 1). Every cast of host relies on
 * mode matching the constructor that set it.
 */
public final class LocationPermissions {
    /**
     * The application context, used for every grant check in both modes.
     */
    public final GoldenHourApplication context;
    // the requesting activity in mode 0, the requesting fragment in mode 1
    public final Object host;
    /**
     * Fixed by the constructor that ran; every switch treats any value but 0 as the fragment case.
     */
    public final int mode;

    public LocationPermissions(GoldenHourApplication application, Activity activity) {
        this.mode = 0;
        KotlinIntrinsics.checkNotNullParameter("context", application);
        KotlinIntrinsics.checkNotNullParameter("activity", activity);
        this.context = application;
        this.host = activity;
    }

    public LocationPermissions(GoldenHourApplication application, Fragment fragment) {
        this.mode = 1;
        KotlinIntrinsics.checkNotNullParameter("context", application);
        KotlinIntrinsics.checkNotNullParameter("fragment", fragment);
        this.context = application;
        this.host = fragment;
    }

    public final boolean hasForegroundLocation() {
        switch (this.mode) {
            case 0: {
                GoldenHourApplication goldenHourApplication = this.context;
                // checkSelfPermission returns 0 for a granted permission. Either coarse or fine is
                // enough, so approximate-only access still counts as granted.
                return ContextCompat.checkSelfPermission(goldenHourApplication, "android.permission.ACCESS_COARSE_LOCATION") == 0 || ContextCompat.checkSelfPermission(goldenHourApplication, "android.permission.ACCESS_FINE_LOCATION") == 0;
            }
            default: {
                // Identical to mode 0: the host plays no part in grant checks.
                GoldenHourApplication goldenHourApplication = this.context;
                return ContextCompat.checkSelfPermission(goldenHourApplication, "android.permission.ACCESS_COARSE_LOCATION") == 0 || ContextCompat.checkSelfPermission(goldenHourApplication, "android.permission.ACCESS_FINE_LOCATION") == 0;
            }
        }
    }

    public final boolean hasBackgroundLocation() {
        switch (this.mode) {
            case 0:
                // Before API 29 there is no separate background location permission, so the method
                // answers true without checking.
                if (Build.VERSION.SDK_INT >= 29) {
                    return ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_BACKGROUND_LOCATION") == 0;
                }
                return true;
            default:
                if (Build.VERSION.SDK_INT >= 29) {
                    return ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_BACKGROUND_LOCATION") == 0;
                }
                return true;
        }
    }

    /**
     * Always false below API 29. In mode 1 a fragment with no host also gives false.
     */
    public final boolean shouldShowBackgroundRationale() {
        switch (this.mode) {
            case 0:
                if (Build.VERSION.SDK_INT >= 29) {
                    // Activity.shouldShowRequestPermissionRationale is true after an earlier
                    // denial that did not block further prompts.
                    return ((Activity) this.host).shouldShowRequestPermissionRationale("android.permission.ACCESS_BACKGROUND_LOCATION");
                }
                return false;
            default:
                int sdk = Build.VERSION.SDK_INT;
                boolean shouldShow = false;
                if (sdk >= 29) {
                    // getActivity is null while the fragment is detached, and in that case
                    // shouldShow stays false.
                    FragmentActivity hostCallback = ((Fragment) this.host).getActivity();
                    // the notification permission is only asked about from API 33 on
                    if (hostCallback != null && (sdk >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS",
                            "android.permission.ACCESS_BACKGROUND_LOCATION"))) {
                        FragmentActivity hostActivity = hostCallback;
                        // The question goes to the fragment's activity through ActivityCompat, not
                        // to the fragment.
                        shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(hostActivity, "android.permission.ACCESS_BACKGROUND_LOCATION");
                    }
                }
                return shouldShow;
        }
    }

    /**
     * Coarse and fine are asked for in one request. Mode 0 uses code 290, and the fragment path
     * asks with 290 too.
     */
    public final void requestForegroundLocation() {
        switch (this.mode) {
            case 0:
                // The answer arrives in the activity's onRequestPermissionsResult with request
                // code 290.
                ActivityCompat.requestPermissions((Activity) this.host, new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, 290);
                return;
            default:
                Fragment fragment = (Fragment) this.host;
                String[] permissions = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
                // Fragment.requestPermissions sends the answer to this fragment's own
                // onRequestPermissionsResult, not the activity's.
                fragment.requestPermissions(permissions, 290);
                return;
        }
    }

    /**
     * Does nothing below API 29. Mode 0 uses code 280, which differs from the foreground request's
     * 290.
     * The fragment path asks with 290, the one code its fragment handles.
     */
    public final void requestBackgroundLocation() {
        switch (this.mode) {
            case 0:
                if (Build.VERSION.SDK_INT >= 29) {
                    // Background location is asked for alone, apart from the coarse and fine pair.
                    ActivityCompat.requestPermissions((Activity) this.host, new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"}, 280);
                    return;
                }
                return;
            default:
                // Below API 29 neither mode sends a request, so no result callback follows.
                if (Build.VERSION.SDK_INT >= 29) {
                    String[] permissions = {"android.permission.ACCESS_BACKGROUND_LOCATION"};
                    ((Fragment) this.host).requestPermissions(permissions, 290);
                }
                return;
        }
    }
}

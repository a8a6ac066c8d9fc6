package app.result;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

/**
 * The notification-permission request of the reminders page (fragment binding 5 of the graph): the
 * fragment registers this helper as the callback of its RequestPermission launcher; a request hands
 * the answer to the callback stored before launching.
 */
public final class ActivityResultHelper implements ActivityResultCallback<Boolean> {
    public Fragment fragment;
    public ActivityResultLauncher<String> launcher;
    public Function1<Boolean, ?> permissionCallback;

    @Override
    public final void onActivityResult(Boolean granted) {
        Function1<Boolean, ?> callback = this.permissionCallback;
        if (callback != null) {
            callback.invoke(granted != null && granted);
        }
    }
}

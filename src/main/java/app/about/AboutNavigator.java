package app.about;

import androidx.fragment.app.Fragment;

import runtime.KotlinIntrinsics;

/**
 * The about tab's navigator: its fragment and the app's id on the store, which the beta-testing
 * link ends with (ClickActionHandler 13).
 */
public final class AboutNavigator {
    public final Fragment fragment;
    public final String groupId;

    public AboutNavigator(Fragment fragment, String groupId) {
        KotlinIntrinsics.checkNotNullParameter("fragment", fragment);
        KotlinIntrinsics.checkNotNullParameter("groupId", groupId);
        this.fragment = fragment;
        this.groupId = groupId;
    }
}

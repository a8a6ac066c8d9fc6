package app.contact;

import androidx.fragment.app.Fragment;

import runtime.KotlinIntrinsics;

/**
 * The contact tab's navigator: its fragment and the app's name for the mail's subject.
 */
public final class ContactInfo {
    public final String applicationName;

    public final Fragment fragment;

    public ContactInfo(Fragment fragment, String applicationName) {
        // Both arguments go through the null check before they are stored.
        KotlinIntrinsics.checkNotNullParameter("fragment", fragment);
        KotlinIntrinsics.checkNotNullParameter("applicationName", applicationName);
        this.fragment = fragment;
        this.applicationName = applicationName;
    }
}

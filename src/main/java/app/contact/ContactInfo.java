package app.contact;

import Y7.h_2;

import k0.z_2;

public final class ContactInfo {
    public final String applicationName;

    public final z_2 fragment;

    public ContactInfo(z_2 fragment, String applicationName) {
        // Both arguments go through h_2.e before they are stored.
        h_2.e("fragment", fragment);
        h_2.e("applicationName", applicationName);
        this.fragment = fragment;
        this.applicationName = applicationName;
    }
}

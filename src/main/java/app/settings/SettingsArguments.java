/*
 * Immutable set of the values that settings navigation needs. The fragment supplies the context or
 * activity used to start screens. The application name goes into the feedback subject, and the
 * package name into the share text. The intent factory builds intents for in-app screens, and the
 * channel manager prepares notification channels.
 */
package app.settings;

import androidx.fragment.app.Fragment;

import app.host.FragmentHost;
import app.notification.channel.ChannelManager;

import runtime.KotlinIntrinsics;

public final class SettingsArguments {
    public final Fragment fragment;
    public final String applicationName;
    public final String applicationPackage;
    public final FragmentHost intentFactory;
    public final ChannelManager channelManager;

    public SettingsArguments(FragmentHost intentFactory,
                             Fragment fragment,
                             String appName,
                             String packageName,
                             ChannelManager channelManager) {
        // intentFactory and channelManager are not passed through the null check.
        KotlinIntrinsics.checkNotNullParameter("fragment", fragment);
        // The checks use the field names, so an error reports applicationName or
        // applicationPackage rather than the parameter names.
        KotlinIntrinsics.checkNotNullParameter("applicationName", appName);
        KotlinIntrinsics.checkNotNullParameter("applicationPackage", packageName);
        this.intentFactory = intentFactory;
        this.fragment = fragment;
        this.applicationName = appName;
        this.applicationPackage = packageName;
        this.channelManager = channelManager;
    }
}

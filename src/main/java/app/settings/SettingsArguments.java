package app.settings;

import Y7.h_2;

import app.navigation.FragmentHost;
import app.notification.channel.ChannelManager;

import k0.z_2;

/**
 * Values the presenter needs to navigate: the host fragment, the app name for the feedback
 * subject, the package for the share text, the intent factory and the channel manager.
 */
public final class SettingsArguments {
    public final z_2 fragment;
    public final String applicationName;
    public final String applicationPackage;
    public final FragmentHost intentFactory;
    public final ChannelManager channelManager;

    public SettingsArguments(FragmentHost intentFactory,
                             z_2 fragment,
                             String appName,
                             String packageName,
                             ChannelManager channelManager) {
        // intentFactory and channelManager are not passed through h_2.e.
        h_2.e("fragment", fragment);
        h_2.e("applicationName", appName);
        h_2.e("applicationPackage", packageName);
        this.intentFactory = intentFactory;
        this.fragment = fragment;
        this.applicationName = appName;
        this.applicationPackage = packageName;
        this.channelManager = channelManager;
    }
}

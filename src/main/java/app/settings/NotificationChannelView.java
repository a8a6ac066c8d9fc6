package app.settings;

import androidx.annotation.NonNull;

import app.remoteconfig.RemoteConfigInitializer;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import home.MainPagerAdapter;

/**
 * Small callbacks of several screens in one class (as R8 merged them); kind selects the body and
 * what target must be. Kind 13: the tab titles of the support screen (About, Contact). Kind 2: the
 * remote config's refresh finished; the two badges take the values it now answers.
 */
public final class NotificationChannelView implements TabLayoutMediator.TabConfigurationStrategy, OnCompleteListener<Boolean> {
    public final Object target;
    public final int kind;

    public NotificationChannelView(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        switch (kind) {
            default: {
                // Kind 13: the pages of MainPagerAdapter, About first.
                MainPagerAdapter adapter = (MainPagerAdapter) target;
                tab.setText(adapter.context.getString(position == 0
                        ? com.ixvivia.goldenhour.R.string.tab_about
                        : com.ixvivia.goldenhour.R.string.tab_contact));
            }
        }
    }

    @Override
    public final void onComplete(@NonNull Task<Boolean> task) {
        // Kind 2: target is the RemoteConfigInitializer whose refresh finished.
        RemoteConfigInitializer initializer = (RemoteConfigInitializer) target;
        initializer.goldenHourBadge.postValue(initializer.firebaseConfig.getValue("golden_hour_plus_sale_badge_enabled").asBoolean());
        initializer.settingsBadge.postValue(initializer.firebaseConfig.getValue("settings_badge_enabled").asBoolean());
    }
}

package app.settings;

import X7.l_2;

import Y7.h_2;
import Y7.i_2;

import android.os.Handler;

import androidx.preference.Preference;

import app.presentation.SettingsPresenter;

import k0.L_2;

import t0.r_2;
import t0.v_2;

/**
 * Callback for the two interactor flags. Kind 0 handles the theme flag and every other kind
 * handles the plus flag.
 */
public final class PreferenceStateHandler extends i_2 implements l_2 {
    public final int kind;
    public final SettingsPresenter presenter;

    public PreferenceStateHandler(SettingsPresenter presenter, int kind) {
        super(1);
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object e(Object obj) {
        switch (this.kind) {
            case 0: {
                Boolean enabled = (Boolean) obj;
                h_2.b(enabled);
                boolean isEnabled = enabled.booleanValue();

                r_2 settingsFragment = (SettingsFragment) presenter.fragment;
                // Nothing changes unless a "theme" preference exists. When it does,
                // "category_general" and "theme" get T set to the new value.
                if (isEnabled) {
                    Preference themePref = settingsFragment.Y("theme");
                    if (themePref != null) {
                        Preference groupPref = settingsFragment.Y("category_general");
                        // The flag is written only when it differs, so repeated emissions post no
                        // extra work.
                        if (groupPref != null && !groupPref.T) {
                            groupPref.T = true;
                            v_2 listView = groupPref.d0;
                            if (listView != null) {
                                Handler handler = listView.h;
                                L_2 runnable = listView.i;
                                // Removing the callback before posting leaves at most one pending
                                // run of the shared runnable.
                                handler.removeCallbacks(runnable);
                                handler.post(runnable);
                            }
                        }
                        if (!themePref.T) {
                            themePref.T = true;
                            v_2 listView = themePref.d0;
                            if (listView != null) {
                                Handler handler = listView.h;
                                L_2 runnable = listView.i;
                                handler.removeCallbacks(runnable);
                                handler.post(runnable);
                            }
                        }
                    }
                } else {
                    Preference themePref = settingsFragment.Y("theme");
                    if (themePref != null) {
                        Preference groupPref = settingsFragment.Y("category_general");
                        if (groupPref != null && groupPref.T) {
                            groupPref.T = false;
                            v_2 listView = groupPref.d0;
                            if (listView != null) {
                                Handler handler = listView.h;
                                L_2 runnable = listView.i;
                                handler.removeCallbacks(runnable);
                                handler.post(runnable);
                            }
                        }
                        if (themePref.T) {
                            themePref.T = false;
                            v_2 listView = themePref.d0;
                            if (listView != null) {
                                Handler handler = listView.h;
                                L_2 runnable = listView.i;
                                handler.removeCallbacks(runnable);
                                handler.post(runnable);
                            }
                        }
                    }
                }
                return L7.h_2.a;
            }
            default: {
                Boolean enabled = (Boolean) obj;
                h_2.b(enabled);
                boolean isEnabled = enabled.booleanValue();
                // When enabled, the plus entry gets one icon and a summary string. When disabled,
                // it gets the other icon and an empty summary.
                Preference plusPref = ((SettingsFragment) presenter.fragment).Y("golden_hour_plus");
                if (plusPref != null) {
                    if (isEnabled) {
                        plusPref.v(2131230943);
                        plusPref.w(plusPref.x.getString(2131886467));
                    } else {
                        plusPref.v(2131230914);
                        plusPref.w("");
                    }
                }
                return L7.h_2.a;
            }
        }
    }
}

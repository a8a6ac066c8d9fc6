/*
 * Function1 callback that applies a Boolean LiveData value to the settings page held by a
 * presenter's fragment. Kind 0 shows or hides the theme preference together with its general
 * category. Any other kind switches the plus entry between a badged icon with a summary and a
 * plain icon with an empty summary. Each call looks up the preferences again, so it acts on
 * whichever page is currently set, and it returns Unit.
 */
package app.settings;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.presentation.SettingsPresenter;

import com.ixvivia.goldenhour.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import runtime.KotlinIntrinsics;

public final class PreferenceStateHandler extends Lambda implements Function1 {
    /**
     * 0 selects the theme branch; every other value selects the plus branch.
     */
    public final int kind;
    public final SettingsPresenter presenter;

    public PreferenceStateHandler(SettingsPresenter presenter, int kind) {
        // Arity 1 matches Function1, the type FunctionObserver expects.
        super(1);
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Boolean enabled = (Boolean) obj;
                // A null value from the LiveData throws here, before unboxing.
                KotlinIntrinsics.checkNotNull(enabled);
                boolean isEnabled = enabled.booleanValue();

                PreferenceFragmentCompat settingsFragment = presenter.fragment;
                // Nothing changes unless a "theme" preference exists. When it does,
                // "category_general" and "theme" get their visibility set to the new value.
                if (isEnabled) {
                    Preference themePref = settingsFragment.findPreference("theme");
                    if (themePref != null) {
                        // The category is changed only if it exists; when it is missing, the theme
                        // preference still changes on its own.
                        Preference groupPref = settingsFragment.findPreference("category_general");
                        // Visibility is checked first, so setVisible is called only when the state
                        // actually changes.
                        if (groupPref != null && !groupPref.isVisible()) {
                            groupPref.setVisible(true);
                        }
                        if (!themePref.isVisible()) {
                            themePref.setVisible(true);
                        }
                    }
                } else {
                    Preference themePref = settingsFragment.findPreference("theme");
                    if (themePref != null) {
                        Preference groupPref = settingsFragment.findPreference("category_general");
                        if (groupPref != null && groupPref.isVisible()) {
                            groupPref.setVisible(false);
                        }
                        if (themePref.isVisible()) {
                            themePref.setVisible(false);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Boolean enabled = (Boolean) obj;
                KotlinIntrinsics.checkNotNull(enabled);
                boolean isEnabled = enabled.booleanValue();
                // Looked up on each call; if the page has no such key, nothing happens.
                Preference plusPref = presenter.fragment.findPreference("golden_hour_plus");
                if (plusPref != null) {
                    if (isEnabled) {
                        plusPref.setIcon(R.drawable.ic_plus_version_badge);
                        plusPref.setSummary(plusPref.getContext().getString(R.string.plus_version_summary));
                    } else {
                        plusPref.setIcon(R.drawable.ic_plus_version);
                        // An empty string clears the summary text when the flag is false.
                        plusPref.setSummary("");
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}

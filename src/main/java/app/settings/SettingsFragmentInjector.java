package app.settings;

/** Hilt injector of the fragment: the fragment component (app.di.FragmentComponent) implements it. */
public interface SettingsFragmentInjector {
}

package app.options;

/** Hilt injector of the fragment: the fragment component (app.di.FragmentComponent) implements it. */
public interface DorlaVoFragmentInjector {
}

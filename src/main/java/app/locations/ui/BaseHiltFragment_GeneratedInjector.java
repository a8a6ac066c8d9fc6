package app.locations.ui;

/** Hilt injector of the fragment: the fragment component (app.di.FragmentComponent) implements it. */
public interface BaseHiltFragment_GeneratedInjector {
}

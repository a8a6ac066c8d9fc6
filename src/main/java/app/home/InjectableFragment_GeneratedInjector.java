package app.home;

/** Hilt injector of the fragment: the fragment component (app.di.FragmentComponent) implements it. */
public interface InjectableFragment_GeneratedInjector {
}

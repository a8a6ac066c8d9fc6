package search;

import com.ixvivia.goldenhour.feature.location.ui.search.SearchLocationActivity;

/** Hilt injector of SearchLocationActivity: the activity component (di.ActivityComponent) implements it. */
public interface SearchLocationInjector {
    void injectSearchLocationActivity(SearchLocationActivity searchLocationActivity);
}

/*
 * Declares nothing beyond BasePresenter; InjectableFragment injects one as TabbedFragment's
 * presenter.
 */
package home;

import presenter.BasePresenter;

public final class PlaceholderFragment extends BasePresenter {
}

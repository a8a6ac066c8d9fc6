package app.presenter2;

import p0.n_2;

/**
 * Declares no members of its own; everything comes from n_2.
 */
public interface PresenterView extends n_2 {
}

package app.presenter2;

import androidx.lifecycle.LifecycleOwner;

/**
 * Declares no members of its own; everything comes from LifecycleOwner.
 */
public interface PresenterView extends LifecycleOwner {
}

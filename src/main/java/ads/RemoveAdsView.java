/*
 * Requires only LifecycleOwner, so callbacks can launch coroutines in the view's lifecycle scope.
 */
package ads;

import androidx.lifecycle.LifecycleOwner;

public interface RemoveAdsView extends LifecycleOwner {
}

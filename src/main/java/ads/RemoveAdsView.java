package ads;

import p0.n_2;

/**
 * View for the remove-ads screen. Its implementation is cast to OverlayActivity by the callbacks.
 */
public interface RemoveAdsView extends n_2 {
}

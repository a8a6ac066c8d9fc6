package theme;

import androidx.lifecycle.LifecycleOwner;

/**
 * View of the theme screen (ThemeActivity); the presenter's callbacks cast it to OverlayActivity.
 */
public interface ThemeView extends LifecycleOwner {
}

package activity;

import androidx.lifecycle.LifecycleOwner;

/**
 * View of the open-source libraries screen (OpenSourceLibrariesActivity); LicensesLoader runs in
 * its lifecycle.
 */
public interface OpenSourceLibrariesView extends LifecycleOwner {
}

package navigation;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import locationpicker.LocationSheetFragment;

/**
 * Starts the app's screens from other screens (singleton, slot 52 of the graph).
 */
public final class NavigationController {
    public final Context context;

    public NavigationController(Context context) {
        this.context = context;
    }

    /**
     * Opens the place sheet for a reminder: the pick is only handed on (LocationRepository's
     * selectedStateFlow, which the reminder screens collect) and does not change the place the
     * pages show; the current location is not offered, since a reminder needs a saved place.
     */
    public final void navigateToLocations(FragmentActivity activity) {
        LocationSheetFragment sheet = new LocationSheetFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("withCurrent", false);
        arguments.putBoolean("isLocalSelection", true);
        sheet.setArguments(arguments);
        sheet.show(activity.getSupportFragmentManager(), LocationSheetFragment.class.getSimpleName());
    }
}

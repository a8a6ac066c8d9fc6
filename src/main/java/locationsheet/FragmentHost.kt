package locationsheet

import android.os.Bundle
import locationpicker.LocationSheetFragment

/** Makes the place picker sheet. */
object FragmentHost {
    /**
     * [isLocalSelection] null or false: a page's picker, the current location listed first (when
     * the "current_location" setting allows it) and the pick saved as the app's place. true: a
     * screen picks a saved place for itself only, without the current location.
     */
    @JvmStatic
    fun newInstance(isLocalSelection: Boolean?): LocationSheetFragment {
        val local = isLocalSelection == true
        return LocationSheetFragment().apply {
            arguments = Bundle().apply {
                putBoolean("withCurrent", !local)
                putBoolean("isLocalSelection", local)
            }
        }
    }
}

package locationedit

import androidx.appcompat.app.AppCompatActivity

/** The edit-place screen's host; the time-zone picker is shown on its fragment manager. */
class EditLocationNavigator(@JvmField val activity: AppCompatActivity)

package editnotification

import androidx.lifecycle.LifecycleOwner

/** The edit-reminder screen as its presenter sees it (EditNotificationActivity). */
interface EditNotificationView : LifecycleOwner

package app.selection

import androidx.lifecycle.LifecycleOwner

/** The add-reminder screen as its presenter sees it (AddNotificationActivity). */
interface AddNotificationView : LifecycleOwner

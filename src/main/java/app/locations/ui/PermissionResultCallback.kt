package app.locations.ui

/**
 * The answer to the notification-permission request of ClickActionHandler case 0 (kind 0): a grant
 * opens the add screen; a refusal leaves the page as it is.
 */
class PermissionResultCallback(private val presenter: NotificationChannelPresenter2, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            NotificationChannelPresenter2.onPermissionGranted(presenter)
        }
    }
}

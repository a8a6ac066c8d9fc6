package app.selection

private class HandleNotificationTimeSelection(private val owner: ActivityContext) {
    suspend operator fun invoke() {
        // Same pattern as location selection, using the notification-time stream and handler.
        owner.appComponents
            .notificationTimeStream
            .withAction(owner::handleSelectNotificationTimeSuccess)
            .withEffect(SelectionEffect(owner)::invoke)
            .collectFlow()
    }
}

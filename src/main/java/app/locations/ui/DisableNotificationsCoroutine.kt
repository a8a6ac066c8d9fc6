package app.locations.ui

suspend fun NotificationChannelPresenter.disableNotifications(position: Int) {
    entityDb.disableChannel(position)
            .onSuccess {
                // Passes false, the requested state, for the changed position.
                handleChannelChange(position, false)
            }
            .onFailure {
                // The failed position is reported with the state it was meant to get.
                handleErrorChange(it, position, false)
            }
}

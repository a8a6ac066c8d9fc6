package app.locations.ui

suspend fun NotificationChannelPresenter.enableNotifications(position: Int) {
    entityDb.enableChannel(position)
            .onSuccess {
                // Passes true, the requested state, for the changed position.
                handleChannelChange(position, true)
            }
            .onFailure {
                // The failed position is reported with the state it was meant to get.
                handleErrorChange(it, position, true)
            }
}

package app.location

/**
 * A null id restores the stored choice, -1 asks for the device location, and any other id is
 * fetched directly.
 */
suspend fun SelectedLocationCoroutine(locationId: Int?, repository: LocationRepository) {
    val location = when {
        locationId == null ->
            runCatching {
                // -1 means no location was stored, so the current location is used
                val id = repository.preferences.preferences.getInt("selected_location_id", -1)
                if (id == -1) {
                    repository.currentLocation
                } else {
                    repository.fetchLocation(id)
                }
            }.getOrElse {
                // Any exception in the block above, from the preference read or the fetch, falls
                // back to the first location.
                repository.fetchFirstLocation()
            }

        // -1 asks for the device's own location
        locationId == -1 ->
            repository.getCurrentLocation(forceRefresh = true, resolveName = true).getOrThrow()

        else ->
            runCatching {
                repository.fetchLocation(locationId)
            }.getOrElse {
                repository.fetchFirstLocation()
            }
    }

    // Every branch ends here, so a location is always passed to selectLocation.
    repository.selectLocation(location, false)
}

/**
 * The form the pages' presenters launch from Java (`new SelectedLocationCoroutine(id, repository,
 * null)` handed to launch): a coroutine body that runs the function above.
 */
class SelectedLocationCoroutine(
    private val locationId: Int?,
    private val repository: LocationRepository,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        SelectedLocationCoroutine(locationId, repository)
}

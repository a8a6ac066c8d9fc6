package app.home

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal suspend fun DorlaVoPresenter.observeLocation(selectedLocationMillis: Long?) {
    // A StateFlow never completes, so this suspends until it is cancelled. After catch runs,
    // location changes are no longer observed.
    settings.locationsStateFlow
        .onEach {
            processChange(
                timestamp = selectedLocationMillis,
                locations = it
            )
        }
        .onEach(this::onLocationChanged)
        .catch { this@observeLocation.handleError() }
        .collect()
}

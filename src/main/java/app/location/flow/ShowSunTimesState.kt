package app.location.flow

import app.date.DateFormatter
import app.format.LocationResultMapper
import app.mapper.PermissionMapper
import app.time.CoordinatePoint
import app.time.Zones

internal suspend fun MapPresenter.showSunTimesState(
    timeZone: CoordinatePoint,
) {
    // Requires location to be set; a null here throws before anything is loaded.
    dataSource.load(location!!, timeZone)
        .map(PermissionMapper::toUiModel)
        .onSuccess { result ->
            mapState?.sunTimes = result

            // The date is formatted with the location's own zone and asserted non-null.
            val date = LocationResultMapper.formatDate(DateFormatter(), timeZone, Zones.of(location!!.zoneId))!!
            screen.binding.details.date.text = date
            screen.binding.details.title.text = result.title
            screen.binding.details.subtitle.text = result.subtitle

            // Marker and listener update only once the map exists; otherwise only the texts
            // change.
            screen.mapState
                .takeIf { state -> state.map != null }
                ?.let { state ->
                    state.sunView.setCustomPosition(result.position)
                    // Notified after setCustomPosition, so listeners receive the new position.
                    state.positionListener?.onPositionChanged(state.currentPosition())
                }
        }.onFailure { error ->
            analytics.logError(error)
        }
}

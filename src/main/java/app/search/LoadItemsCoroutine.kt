/*
 * Appends the loaded time zones to the presenter's list and shows them; on failure it logs the
 * error and hides progress.
 */
package app.search

internal suspend fun DorlaVoPresenter.fetchItems() {
    runCatching { repository.getTimeZones() }
        .onSuccess { items ->
            this.items.addAll(items)
            view.showItems(items)
        }
        .onFailure { error ->
            analytics.logError(error)
            view.hideProgress()
        }
}

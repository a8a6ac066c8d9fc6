package app.search

internal suspend fun SearchPresenter.fetchItems() {
    runCatching { repository.getItems() }
        .onSuccess { items ->
            this.items.addAll(items)
            // The view gets only this batch, while this.items keeps every batch fetched so far.
            view.showItems(items)
        }
        .onFailure { error ->
            analytics.logError(error)
            view.hideProgress()
        }
}

package app.selection

private class HandleLocationSelection(private val owner: ActivityContext) {
    suspend operator fun invoke() {
        // Collects selected states with the location success action and the shared
        // SelectionEffect.
        owner.locationRepository
            .selectedStateFlow
            .withAction(owner::handleSelectLocationSuccess)
            .withEffect(SelectionEffect(owner)::invoke)
            .collectFlow()
    }
}

package app.selection

import app.sun2.DorlaVoRepository

private class HandleDorlaVoSelection(private val owner: ActivityContext) {
    /**
     * The cast throws ClassCastException unless dorlaVoRepository is the app.sun2
     * DorlaVoRepository.
     */
    suspend operator fun invoke() {
        (owner.dorlaVoRepository as DorlaVoRepository)
            .dorlaVoFlow
            .withAction(owner::handleSelectDorlaVoSuccess)
            .withEffect(SelectionEffect(owner)::invoke)
            .collectFlow()
    }
}

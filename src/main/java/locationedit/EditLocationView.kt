package locationedit

/**
 * The edit-place screen as its presenter and actions use it; EditLocationActivity implements it
 * with the overlay and snackbar of its base classes.
 */
interface EditLocationView {
    fun hideOverlay()

    fun showSnackbar(message: String)

    fun finishWithResult()
}

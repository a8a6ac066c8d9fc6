/*
 * Holds one DeepLinkAction and passes it to the owner's actionHandler when invoked.
 */
package app.deeplink.pipeline

private class RunActionSuspend(private val owner: DeepLinkHost, private val action: DeepLinkAction) {
    suspend operator fun invoke() = owner.actionHandler.handleAction(action)
}

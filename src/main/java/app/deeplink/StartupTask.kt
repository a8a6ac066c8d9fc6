/*
 * When invoked, suspends on owner.pipeline.start and returns what that call returns.
 */
package app.deeplink

private class StartupTask(private val owner: AppScope) {
    suspend operator fun invoke() = owner.pipeline.start()
}

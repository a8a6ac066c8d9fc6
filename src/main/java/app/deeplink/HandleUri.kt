/*
 * Holds one URI and, when invoked, suspends on owner.pipeline.handle with it.
 */
package app.deeplink

import android.net.Uri

private class HandleUri(private val owner: AppScope, private val uri: Uri) {
    suspend operator fun invoke() = owner.pipeline.handle(uri)
}

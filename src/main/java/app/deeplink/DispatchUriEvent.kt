/*
 * Holds one URI and input event and forwards both to owner.pipeline.dispatch when invoked.
 */
package app.deeplink

import android.net.Uri
import android.view.InputEvent

private class DispatchUriEvent(private val owner: AppScope, private val uri: Uri, private val event: InputEvent) {
    suspend operator fun invoke() = owner.pipeline.dispatch(uri, event)
}

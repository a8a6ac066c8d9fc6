package app.coroutine

import kotlinx.coroutines.CoroutineScope

/**
 * Returns a coroutine block that invokes the suspending [block] with [value] and returns its result.
 */
fun <T, R> blockWithValue(block: suspend (T) -> R, value: T): suspend CoroutineScope.() -> R = {
    block(value)
}

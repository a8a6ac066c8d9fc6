package stateflow

import kotlinx.atomicfu.atomic
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlowSlot
import kotlinx.coroutines.flow.internal.AbstractSharedFlow
import kotlinx.coroutines.flow.internal.NULL

/**
 * MutableStateFlow of Any? whose collectors get the current value first and then only values not
 * equal to the last one they received.
 */
class ValueStateFlow(value: Any?) : AbstractSharedFlow<StateFlowSlot>(), MutableStateFlow<Any?>, FlowCollector<Any?> {

    private val _state = atomic(value)
    /**
     * Even means no notification is running; odd means one thread is marking collector slots
     * pending.
     */
    private var version = 0

    @Suppress("UNCHECKED_CAST")
    override var value: Any?
        get() = NULL.unbox(_state.value)
        set(value) {
            // null is stored as the NULL marker so that collect can use a real null to mean
            // "nothing emitted yet".
            updateState(value ?: NULL)
        }

    private fun updateState(newState: Any) {
        var curSequence: Int
        var curSlots: Array<StateFlowSlot?>?
        synchronized(this) {
            val oldState = _state.value
            // Setting a value equal to the current one changes nothing and wakes no collector.
            if (oldState == newState) return // Don't do anything if value is not changing
            _state.value = newState
            curSequence = version
            if (curSequence and 1 == 0) { // even sequence means quiescent state flow (no ongoing update)
                curSequence++ // make it odd
                version = curSequence
            } else {
                // an update is already running; bump the sequence (keeping it odd) so it picks up the new state
                version = curSequence + 2
                // The running notifier sees the changed version and repeats its loop, so this
                // caller notifies no one itself.
                return
            }
            curSlots = slots // read current reference to collectors under lock
        }
        /*
            Collectors are notified outside of the lock. Only one thread runs this loop at a time;
            updates made meanwhile change the sequence, so the loop runs again for them.
         */
        outer@ while (true) {
            // Benign race on element read from array
            curSlots?.forEach {
                it?.makePending()
            }
            // check if the value was updated again while we were updating the old one
            synchronized(this) {
                // Example: the notifier starts at 1, and another update moves it to 3. Since 3 !=
                // 1 the loop runs again, then finishes by setting 4.
                if (version == curSequence) { // nothing changed -> done
                    version = curSequence + 1 // make sequence even again
                    return // done, updated
                }
                curSequence = version
                curSlots = slots
            }
            // The next iteration of outer loop will make these slots pending, too
        }
    }

    override fun createSlot(): StateFlowSlot = StateFlowSlot()

    override fun createSlotArray(size: Int): Array<StateFlowSlot?> = arrayOfNulls(size)

    override suspend fun emit(value: Any?) {
        this.value = value
    }

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        val slot = allocateSlot()
        try {
            val collectorJob = currentCoroutineContext()[Job]
            // Because this starts as null, the first pass always emits the current value.
            var oldState: Any? = null // previously emitted T!! | NULL (null -- nothing emitted yet)
            // The loop is arranged so that it starts delivering current value without waiting first
            while (true) {
                // Here the coroutine could have waited for a while to be dispatched,
                // so we use the most recent state here to ensure the best possible conflation of stale values
                val newState = _state.value
                // always check for cancellation
                collectorJob?.ensureActive()
                // Conflate value emissions using equality
                if (oldState == null || oldState != newState) {
                    collector.emit(NULL.unbox(newState))
                    oldState = newState
                }
                // Note: if awaitPending is cancelled, then it bails out of this loop and calls freeSlot
                if (!slot.takePending()) {// try fast-path without suspending first
                    slot.awaitPending() // only suspend for new values when needed
                }
            }
        } finally {
            // collect never returns normally, so this runs on cancellation or when the collector
            // throws.
            freeSlot(slot)
        }
    }
}

package notifybefore

/**
 * One choice of the notify-before sheet: minutes before the sun phase (negative: after it) and the
 * label shown for it.
 */
data class NotifyBeforeOption(@JvmField val minutes: Int, @JvmField val label: String)

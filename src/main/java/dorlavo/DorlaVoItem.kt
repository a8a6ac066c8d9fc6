package dorlavo

/** One row of the notify-before sheet: its position, the offset in minutes (negative: after) and its label. */
data class DorlaVoItem(val index: Int, val offset: Int, val label: String)

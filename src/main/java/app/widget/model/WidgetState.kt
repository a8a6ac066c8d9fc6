package app.widget.model

/**
 * The rise/set widget's content: the place's id and name, the date in the place's zone and the
 * day's sunrise and sunset ([sunTimes]).
 */
class WidgetState(
    val id: Int,
    val name: String,
    val date: String,
    val sunTimes: SunTimes,
)

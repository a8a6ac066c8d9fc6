package util

import java.math.BigDecimal
import java.math.RoundingMode

/** Rounded half up to the given number of decimals, e.g. 51.5074.roundTo(2) == 51.51. */
fun Double.roundTo(decimals: Int): Double =
    BigDecimal.valueOf(this).setScale(decimals, RoundingMode.HALF_UP).toDouble()

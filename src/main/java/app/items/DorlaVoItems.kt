package app.items

import app.solar.DorlaVo

/** A row of the sun-phase sheet (app.adapter.DorlaVoAdapter). */
sealed class DorlaVoSheetItem {
    abstract val id: Int
    abstract val name: String
    abstract val color: Int
}

/** A phase that lasts (golden or blue hour): the row carries the whole phase. */
data class DorlaVoDetailItem(override val id: Int, override val name: String, override val color: Int, val dorlaVo: DorlaVo) : DorlaVoSheetItem()

/** Any other phase. */
data class DorlaVoSimpleItem(override val id: Int, override val color: Int, override val name: String) : DorlaVoSheetItem()

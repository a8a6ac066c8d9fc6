package app.sun2

import app.data.local.DorlaVoDataSource
import app.solar.DorlaVo
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The stored sun phases, mapped for display; a failed load comes back as a failed Result.
 * (SunTimesContinuation.java is the compiler's continuation of loadSunPhases.)
 */
class DorlaVoRepository(
    private val dataSource: DorlaVoDataSource,
    private val mapper: SunEventMapper,
) : DorlaVoInteractor {
    override suspend fun loadSunPhases(): Result<List<DorlaVo>> = runCatching {
        dataSource.getAll().map { mapper.toUiModel(it) }
    }

    /** The sun phase picked on the sun-phase sheet, for the reminder screen that opened it. */
    val dorlaVoFlow: MutableSharedFlow<DorlaVo> = MutableSharedFlow(extraBufferCapacity = 1)

    companion object {
        /** Phases the sun-phase sheet lists with their colour band (a whole period, not a moment). */
        @JvmField
        val detailedIds: Set<Int> = setOf(4, 6, 12, 14)
    }
}

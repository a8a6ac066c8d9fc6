package app.sun2

import app.data.local.DorlaVoDataSource
import app.solar.DorlaVo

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
}

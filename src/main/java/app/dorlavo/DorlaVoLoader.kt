package app.dorlavo

import app.items.DorlaVoDetailItem
import app.items.DorlaVoSimpleItem
import app.solar.DorlaVo
import app.sun2.DorlaVoRepository
import kotlinx.coroutines.CancellationException

suspend fun DorlaVoLoader(presenter: TypefaceHolder) {
    // On a failed load the mapping is skipped and only onFailure runs.
    presenter.getFontRequest().loadSunPhases()
        .onSuccess { presenter.phases = it }
        .map { result: List<DorlaVo> ->
            result.map {
                // Ids in detailedIds get a detail item that carries the whole DorlaVo. All others
                // get a simple item.
                // The full name tells a morning phase from its evening twin.
                if (DorlaVoRepository.detailedIds.contains(it.id)) {
                    DorlaVoDetailItem(it.id, it.fullName, it.color, it)
                } else {
                    DorlaVoSimpleItem(it.id, it.color, it.fullName)
                }
            }
        }.onSuccess { items ->
            presenter.getView().adapter.submitList(items)
        }.onFailure { error: Throwable ->
            if (error is CancellationException) throw error
            presenter.loader.logError(error)
        }
}

package app.dorlavo

import app.items.DorlaVoDetailItem
import app.items.DorlaVoSimpleItem
import app.solar.DorlaVo
import app.sun2.DorlaVoRepository

suspend fun DorlaVoLoader(presenter: ITypefaceHolder) {
    // On a failed load the mapping is skipped and only onFailure runs.
    presenter.getFontRequest().loadSunPhases()
        .map { result: List<DorlaVo> ->
            result.map {
                // Ids in detailedIds get a detail item that carries the whole DorlaVo. All others
                // get a simple item.
                if (DorlaVoRepository.detailedIds.contains(it.id)) {
                    DorlaVoDetailItem(it.id, it.name, it.color, it)
                } else {
                    DorlaVoSimpleItem(it.id, it.color, it.name)
                }
            }
        }.onSuccess { items ->
            presenter.getView().adapter.submitList(items)
        }.onFailure { error: Throwable ->
            presenter.getLoader().onError(error)
        }
}

package app.sun2

import app.solar.DorlaVo

/** The sun phases a reminder can be set for (the sun-phase sheet lists them). */
interface DorlaVoInteractor {
    suspend fun loadSunPhases(): Result<List<DorlaVo>>
}

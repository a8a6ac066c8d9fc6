package app.data.local;

import persistence.SunPhaseDao;

/**
 * Holds the SunPhaseDao that the sun phase coroutine bodies reach through this$0.
 */
public final class DorlaVoDataSource {
    public final SunPhaseDao dao;

    public DorlaVoDataSource(SunPhaseDao dao) {
        Y7.h_2.e("dao", dao);
        this.dao = dao;
    }
}

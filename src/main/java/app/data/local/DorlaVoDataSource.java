package app.data.local;

import app.data.SunEventEntity;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import runtime.KotlinIntrinsics;

import persistence.SunPhaseDao;

/**
 * Holds the SunPhaseDao that the sun phase coroutine bodies reach through this$0.
 */
public final class DorlaVoDataSource {
    public final SunPhaseDao dao;

    public DorlaVoDataSource(SunPhaseDao dao) {
        KotlinIntrinsics.checkNotNullParameter("dao", dao);
        this.dao = dao;
    }

    /**
     * The sun phases offered for reminders, by id. Runs on the IO dispatcher.
     */
    public final Object getAll(final Continuation<? super List<SunEventEntity>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new GetAllSunPhases(this, null), continuation);
    }

    /**
     * The sun phases with these ids, in the order asked for. Runs on the IO dispatcher.
     */
    public final Object getByIds(final int[] ids, final Continuation<? super List<SunEventEntity>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new GetSunPhasesByIds(ids, this, null), continuation);
    }

    /**
     * The sun phase with this id. Runs on the IO dispatcher.
     */
    public final Object getDorlaVoById(final int dorlaVoId, final Continuation<? super SunEventEntity> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new GetDorlaVoById(this, dorlaVoId, null), continuation);
    }
}

package app.data.local;

import com.ixvivia.goldenhour.data.room.GoldenHourDatabase;

import database.DaoProvider;

import java.lang.reflect.Field;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.robolectric.RuntimeEnvironment;

/** Opens the app's database as the graph does, runs suspend calls, and forgets the database. */
public final class DatabaseTestSupport {
    private DatabaseTestSupport() {
    }

    public static GoldenHourDatabase open() {
        return new DaoProvider(RuntimeEnvironment.getApplication()).database;
    }

    static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> call) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The builder keeps one database per process; each test starts from a new file. */
    public static void close() throws ReflectiveOperationException {
        Field field = com.ixvivia.goldenhour.db.room.GoldenHourDatabase.class.getDeclaredField("INSTANCE");
        field.setAccessible(true);
        GoldenHourDatabase database = (GoldenHourDatabase) field.get(null);
        if (database != null) {
            database.close();
        }
        field.set(null, null);
    }
}

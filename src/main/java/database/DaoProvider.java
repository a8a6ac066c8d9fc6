package database;

import android.content.Context;

import com.ixvivia.goldenhour.data.room.GoldenHourDatabase;

/**
 * Holds the app's one database, built on first use, for the data sources the graph makes.
 */
public final class DaoProvider {
    public final GoldenHourDatabase database;

    public DaoProvider(Context context) {
        this.database = (GoldenHourDatabase) GoldenHourDatabase.companion.getDatabase(context);
    }
}

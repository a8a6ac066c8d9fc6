/*
 * Handles java.sql.Timestamp by delegating to Gson's java.util.Date adapter and rewrapping the
 * milliseconds.
 */
package sql.adapters;

import java.sql.Timestamp;
import java.util.Date;

import gson.TypeAdapter;

import stream.JsonReader;
import stream.JsonWriter;

public final class SqlTimestampTypeAdapter extends TypeAdapter {
    public static final SqlTimestampTypeFactory FACTORY = new SqlTimestampTypeFactory();

    public final TypeAdapter dateAdapter;

    public SqlTimestampTypeAdapter(TypeAdapter typeAdapter) {
        this.dateAdapter = typeAdapter;
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        Date date = (Date) this.dateAdapter.read(jsonReader);
        if (date != null) {
            // Only the millisecond value passes through, so nothing finer is kept; a null date
            // stays null.
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        // Timestamp is a Date subclass, so the delegate formats it as a plain date.
        this.dateAdapter.write(jsonWriter, (Timestamp) obj);
    }
}

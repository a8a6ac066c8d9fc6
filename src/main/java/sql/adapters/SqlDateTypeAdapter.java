/*
 * Gson adapter that reads and writes java.sql.Date as text in the "MMM d, yyyy" pattern
 * (abbreviated month, day, four-digit year), using the default locale and time zone. One formatter
 * per adapter serves both read and write, so both lock the adapter.
 */
package sql.adapters;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import com.google.gson.JsonSyntaxException;

import gson.TypeAdapter;

import stream.JsonReader;
import stream.JsonWriter;

public final class SqlDateTypeAdapter extends TypeAdapter {
    public static final SqlDateTypeFactory FACTORY = new SqlDateTypeFactory();

    /**
     * SimpleDateFormat holds mutable state, which is why every use of it below is synchronized on
     * this.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateTypeAdapter() {
    }

    public SqlDateTypeAdapter(int i) {
        this();
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        Date date;
        // 9 is the null token
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        }
        String value = jsonReader.nextString();
        synchronized (this) {
            // parse can change the formatter's time zone, so the zone is saved here and restored
            // in finally. Later calls then keep the original zone even after a failed parse.
            TimeZone timeZone = this.dateFormat.getTimeZone();
            try {
                date = new Date(this.dateFormat.parse(value).getTime());
            } catch (ParseException e) {
                throw new JsonSyntaxException("Failed parsing '" + value + "' as SQL Date; at path " + jsonReader.getPath(true), e);
            } finally {
                this.dateFormat.setTimeZone(timeZone);
            }
        }
        return date;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        String format;
        Date date = (Date) obj;
        if (date == null) {
            jsonWriter.nullValue();
            return;
        }
        synchronized (this) {
            format = this.dateFormat.format(date);
        }
        jsonWriter.value(format);
    }
}

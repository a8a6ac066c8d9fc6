/*
 * Gson adapter for java.sql.Time using the 12-hour "hh:mm:ss a" pattern with an AM/PM marker, so
 * only the time of day survives a round trip. Read and write share one formatter and lock the
 * adapter around it.
 */
package sql.adapters;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import com.google.gson.JsonSyntaxException;

import gson.TypeAdapter;

import stream.JsonReader;
import stream.JsonWriter;

public final class SqlTimeTypeAdapter extends TypeAdapter {
    public static final SqlTimeTypeFactory FACTORY = new SqlTimeTypeFactory();

    public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeTypeAdapter() {
    }

    public SqlTimeTypeAdapter(int i) {
        this();
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        Time time;
        // 9 is the null token
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        }
        String value = jsonReader.nextString();
        synchronized (this) {
            TimeZone timeZone = this.timeFormat.getTimeZone();
            try {
                // A parse failure becomes a JsonSyntaxException carrying the text and the JSON
                // path. The zone is restored in finally either way, since parsing may change it.
                time = new Time(this.timeFormat.parse(value).getTime());
            } catch (ParseException e) {
                throw new JsonSyntaxException("Failed parsing '" + value + "' as SQL Time; at path " + jsonReader.getPath(true), e);
            } finally {
                this.timeFormat.setTimeZone(timeZone);
            }
        }
        return time;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        String format;
        Time time = (Time) obj;
        // A null Time writes JSON null and never touches the formatter.
        if (time == null) {
            jsonWriter.nullValue();
            return;
        }
        synchronized (this) {
            format = this.timeFormat.format(time);
        }
        jsonWriter.value(format);
    }
}

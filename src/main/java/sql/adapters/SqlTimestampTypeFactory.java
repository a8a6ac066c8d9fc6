/*
 * For exactly java.sql.Timestamp, asks the Gson instance for its java.util.Date adapter and wraps
 * it. Every other type gets null.
 */
package sql.adapters;

import java.sql.Timestamp;
import java.util.Date;

import gson.GsonInstance;
import gson.TypeAdapter;
import gson.TypeAdapterFactory;

import reflect.TypeToken;

public final class SqlTimestampTypeFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(GsonInstance gsonInstance, TypeToken typeToken) {
        if (typeToken.rawType != Timestamp.class) {
            return null;
        }
        return new SqlTimestampTypeAdapter(gsonInstance.getAdapter(new TypeToken<>(Date.class)));
    }
}

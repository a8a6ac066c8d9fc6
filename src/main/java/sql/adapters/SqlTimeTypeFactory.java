/*
 * Serves java.sql.Time only, matched by exact raw type, with a fresh adapter per call. For
 * anything else it returns null and Gson moves on.
 */
package sql.adapters;

import java.sql.Time;

import gson.GsonInstance;
import gson.TypeAdapter;
import gson.TypeAdapterFactory;

import reflect.TypeToken;

public final class SqlTimeTypeFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(GsonInstance gsonInstance, TypeToken typeToken) {
        if (typeToken.rawType == Time.class) {
            return new SqlTimeTypeAdapter(0);
        }
        return null;
    }
}

/*
 * Returns a new SqlDateTypeAdapter only for exactly java.sql.Date. Any other type, subclasses
 * included, gets null so Gson asks other factories.
 */
package sql.adapters;

import java.sql.Date;

import gson.GsonInstance;
import gson.TypeAdapter;
import gson.TypeAdapterFactory;

import reflect.TypeToken;

public final class SqlDateTypeFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(GsonInstance gsonInstance, TypeToken typeToken) {
        if (typeToken.rawType == Date.class) {
            return new SqlDateTypeAdapter(0);
        }
        return null;
    }
}

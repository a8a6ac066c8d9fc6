/*
 * Static registry of date-related Gson factories, set up once when the class loads. All five are
 * created together when java.sql.Date can be loaded, and all are null otherwise, so callers check
 * SQL_DATE_SUPPORTED before using any of them.
 */
package sql.adapters;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlTypeAdapters {
    public static final boolean SQL_DATE_SUPPORTED;

    public static DateTypeFactory dateTypeFactory;

    public static DateTypeFactory timestampTypeFactory;

    public static SqlDateTypeFactory sqlDateFactory;

    public static SqlTimeTypeFactory sqlTimeFactory;

    public static SqlTimestampTypeFactory sqlTimestampFactory;

    static {
        boolean supported = false;
        // java.sql may be missing at runtime
        try {
            Class.forName("java.sql.Date");
            supported = true;
        } catch (ClassNotFoundException unused) {
        }
        SQL_DATE_SUPPORTED = supported;
        if (supported) {
            dateTypeFactory = new DateTypeFactory(0, Date.class);
            timestampTypeFactory = new DateTypeFactory(1, Timestamp.class);
            // Reuses each adapter class's shared FACTORY rather than creating new factory objects.
            sqlDateFactory = SqlDateTypeAdapter.FACTORY;
            sqlTimeFactory = SqlTimeTypeAdapter.FACTORY;
            sqlTimestampFactory = SqlTimestampTypeAdapter.FACTORY;
        } else {
            dateTypeFactory = null;
            timestampTypeFactory = null;
            sqlDateFactory = null;
            sqlTimeFactory = null;
            sqlTimestampFactory = null;
        }
    }
}

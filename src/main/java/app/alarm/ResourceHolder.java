/*
 * Pairs Android Resources with a DateFormatter in one holder. Both final fields are set once, in
 * the constructor.
 */
package app.alarm;

import android.content.res.Resources;
import app.util.DateFormatter;

public final class ResourceHolder {
    public final Resources resources;
    public final DateFormatter mapper;

    public ResourceHolder(Resources resources, DateFormatter mapper) {
        this.resources = resources;
        this.mapper = mapper;
    }
}

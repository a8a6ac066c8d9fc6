/*
 * Pairs a new empty HashMap with a ComponentLoader. The Context parameter is accepted but not
 * kept.
 */
package app.registry;

import android.content.Context;

import java.util.HashMap;

import providers.ComponentLoader;

public final class ComponentCache {
    public final HashMap cache;
    public final ComponentLoader loader;

    public ComponentCache(Context context, ComponentLoader loader) {
        this.cache = new HashMap();
        this.loader = loader;
    }
}

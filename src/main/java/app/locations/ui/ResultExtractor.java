/*
 * Maps a NotificationUiModel to one of two of its values through two shared function instances,
 * one per kind. A null item is rejected, and a missing field yields null rather than an error.
 */
package app.locations.ui;

import runtime.KotlinIntrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.location.GeoLocation;

import app.notification.NotificationUiModel;
import app.solar.DorlaVo;

// Kind 0 reads an item's location, any other kind its sun phase.
public final class ResultExtractor extends Lambda implements Function1 {
    /**
     * Shared singletons: SOURCE_EXTRACTOR takes the location branch and VALUE_EXTRACTOR the
     * default branch.
     */
    public static final ResultExtractor SOURCE_EXTRACTOR = new ResultExtractor(1, 0);
    public static final ResultExtractor VALUE_EXTRACTOR = new ResultExtractor(1, 1);
    public final int kind;

    public ResultExtractor(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch(this.kind) {
            case 0: {
                NotificationUiModel it = (NotificationUiModel)value;
                KotlinIntrinsics.checkNotNullParameter("it", it);
                GeoLocation location = it.location;
                // Returns the location's display name, or null when the item has no location.
                return location != null ? location.getDisplayName() : null;
            }
            default: {
                NotificationUiModel it = (NotificationUiModel)value;
                KotlinIntrinsics.checkNotNullParameter("it", it);
                DorlaVo dorlaVo = it.dorlaVo;
                // The id is boxed as an Integer, or null when dorlaVo is absent.
                return dorlaVo != null ? Integer.valueOf(dorlaVo.id) : null;
            }
        }
    }
}

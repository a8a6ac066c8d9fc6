package app.dorlavo;

import analytics.Analytics;
import app.sun2.DorlaVoInteractor;

public final class TypefaceHolder extends G8.b_2 {
    public final Analytics loader;
    public final DorlaVoBottomSheet view;
    public final DorlaVoInteractor fontRequest;

    /**
     * Only view goes through Y7.h_2.e. Analytics and the interactor are stored exactly as passed.
     */
    public TypefaceHolder(DorlaVoBottomSheet view, Analytics analytics, DorlaVoInteractor dorlaVoInteractor, DorlaVoUiModelTransformer dorlaVoUiModelTransformer) {
        Y7.h_2.e("view", view);
        this.view = view;
        this.loader = analytics;
        this.fontRequest = dorlaVoInteractor;
    }
}

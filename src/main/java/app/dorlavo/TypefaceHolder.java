package app.dorlavo;

import analytics.Analytics;
import app.solar.DorlaVo;
import app.sun2.DorlaVoInteractor;

import java.util.Collections;
import java.util.List;

import presenter.BasePresenter;

import runtime.KotlinIntrinsics;

/** Presenter of the sun-phase sheet (fragment binding 7 of the graph, DorlaVoBottomSheetPresenter). */
public final class TypefaceHolder extends BasePresenter {
    public final Analytics loader;
    public final DorlaVoBottomSheet view;
    public final DorlaVoInteractor fontRequest;
    /** The phases the sheet lists, as DorlaVoLoader loaded them; a tapped id is looked up here. */
    public List<DorlaVo> phases = Collections.emptyList();

    /**
     * Only view goes through KotlinIntrinsics. Analytics and the interactor are stored exactly as passed.
     */
    public TypefaceHolder(DorlaVoBottomSheet view, Analytics analytics, DorlaVoInteractor dorlaVoInteractor, DorlaVoUiModelTransformer dorlaVoUiModelTransformer) {
        KotlinIntrinsics.checkNotNullParameter("view", view);
        this.view = view;
        this.loader = analytics;
        this.fontRequest = dorlaVoInteractor;
    }

    public final DorlaVoBottomSheet getView() {
        return view;
    }

    public final DorlaVoInteractor getFontRequest() {
        return fontRequest;
    }
}

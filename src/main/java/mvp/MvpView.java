package mvp;

/** Marker of a screen's view in the app's MVP screens (the main screen, the widget configuration). */
public interface MvpView {
}

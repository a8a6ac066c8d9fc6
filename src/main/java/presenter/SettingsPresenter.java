package presenter;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the map page's included panels (app.ui.MainScreenBinding's emptyState and
 * headerBinding). Fields are Object and cast at use; what each holds depends on kind:
 * kind 5 the time-zone row (root TableLayout, mainView its TextView); kind 6 the state panel (frame
 * the "use a saved place" button, container the panel, mainView its text, secondaryView the "turn on
 * location service" button); kind 7 the map panel (frame its root, container the kind-5 row,
 * mainView the MapView, secondaryView the centre marker).
 */
public final class SettingsPresenter implements ViewBinding {
    public final int kind;
    public final View root;
    public final Object frame;
    public final Object container;
    public final Object mainView;
    public final Object secondaryView;

    public SettingsPresenter(View root, Object frame, Object container, Object mainView, Object secondaryView, int kind) {
        this.kind = kind;
        this.root = root;
        this.frame = frame;
        this.container = container;
        this.mainView = mainView;
        this.secondaryView = secondaryView;
    }

    public SettingsPresenter(View root, int kind, Object mainView) {
        this(root, null, null, mainView, null, kind);
    }

    @Override
    public View getRoot() {
        return root;
    }
}

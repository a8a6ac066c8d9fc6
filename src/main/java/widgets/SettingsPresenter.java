package widgets;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of the moon page's included rows. kind 25 is the time slider (container, the
 * -/+ buttons and the seek bar); bind(View) gives a moonrise or moonset row (title, time,
 * description, direction arrow). Fields of the other kind are null.
 */
public final class SettingsPresenter implements ViewBinding {
    public final int kind;
    public final View root;

    public final View plusButton;
    public final View minusButton;
    public final View seekBar;
    public final View container;

    public final View title;
    public final View time;
    public final View description;
    public final View direction;

    /**
     * The time slider: root, next (+) button, previous (-) button, seek bar, container.
     */
    public SettingsPresenter(View root, View plusButton, View minusButton, View seekBar, View container, int kind) {
        this.kind = kind;
        this.root = root;
        this.plusButton = plusButton;
        this.minusButton = minusButton;
        this.seekBar = seekBar;
        this.container = container;
        this.title = null;
        this.time = null;
        this.description = null;
        this.direction = null;
    }

    private SettingsPresenter(View root, View title, View time, View description, View direction) {
        this.kind = 0;
        this.root = root;
        this.plusButton = null;
        this.minusButton = null;
        this.seekBar = null;
        this.container = null;
        this.title = title;
        this.time = time;
        this.description = description;
        this.direction = direction;
    }

    /**
     * Binds a moonrise or moonset row (layout item_moon_event). A missing view throws
     * NullPointerException naming it.
     */
    public static SettingsPresenter bind(View view) {
        int[] ids = {
                com.ixvivia.goldenhour.R.id.event_title,
                com.ixvivia.goldenhour.R.id.event_time,
                com.ixvivia.goldenhour.R.id.event_description,
                com.ixvivia.goldenhour.R.id.event_direction
        };
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new SettingsPresenter(view, views[0], views[1], views[2], views[3]);
    }

    @Override
    public View getRoot() {
        return root;
    }
}

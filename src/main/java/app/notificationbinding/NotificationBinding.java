/*
 * Finds every control of the reminder form once, when the binding is made, so the add and edit
 * screens share one set of fields. inflate builds the layout without a parent and does not attach
 * it; the screen then shows getRoot. An id the layout lacks leaves its field null instead of
 * failing here.
 */
package app.notificationbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvivia.goldenhour.R;

/**
 * Binding of layout activity_notification, shared by the add and edit reminder screens.
 */
public final class NotificationBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final SwitchCompat enabledSwitch;
    public final Chip chip;
    public final TextView nameInput;
    public final TextInputLayout locationLayout;
    public final TextView locationInput;
    /**
     * The tap targets are typed as plain View, so through them only View methods such as
     * setOnClickListener are reachable without a cast.
     */
    public final View locationButton;
    public final TextInputLayout dorlaVoLayout;
    public final TextView dorlaVoInput;
    public final View dorlaVoButton;
    public final TextView notifyBeforeInput;
    public final View timeButton;
    public final LinearLayout weekdaysLayout;
    public final View saveButton;

    public NotificationBinding(View root) {
        // The layout's root must be a CoordinatorLayout; any other root makes this cast throw
        // ClassCastException.
        this.rootView = (CoordinatorLayout) root;
        this.enabledSwitch = root.findViewById(R.id.enabled_switch);
        this.chip = root.findViewById(R.id.chip);
        this.nameInput = root.findViewById(R.id.name_input);
        this.locationLayout = root.findViewById(R.id.location_layout);
        this.locationInput = root.findViewById(R.id.location_input);
        this.locationButton = root.findViewById(R.id.location_button);
        this.dorlaVoLayout = root.findViewById(R.id.dorlavo_layout);
        this.dorlaVoInput = root.findViewById(R.id.dorlavo_input);
        this.dorlaVoButton = root.findViewById(R.id.dorlavo_button);
        this.notifyBeforeInput = root.findViewById(R.id.notify_before_input);
        this.timeButton = root.findViewById(R.id.notify_before_button);
        this.weekdaysLayout = root.findViewById(R.id.weekdays_layout);
        this.saveButton = root.findViewById(R.id.save_notification_button);
    }

    public static NotificationBinding inflate(LayoutInflater inflater) {
        // With a null parent, root layout attributes that need a parent are not applied; false
        // keeps the view unattached.
        return new NotificationBinding(inflater.inflate(R.layout.activity_notification, null, false));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}

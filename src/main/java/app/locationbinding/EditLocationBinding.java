/*
 * Holds the views of the place-editing form: text fields for name, country, latitude and
 * longitude, a time-zone picker and a save button. Each of name, latitude and longitude has its
 * input layout kept beside its field, so a caller can read text from the field and show an error
 * on the layout; the country field has no layout here.
 */
package app.locationbinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Views of activity_edit_location, bound by EditLocationActivity.createBinding. */
public final class EditLocationBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextInputEditText countryText;
    public final TextInputEditText latitudeText;
    public final TextInputLayout latitudeLayout;
    public final TextInputEditText longitudeText;
    public final TextInputLayout longitudeLayout;
    public final TextInputEditText nameText;
    public final TextInputLayout nameLayout;
    public final FloatingActionButton saveButton;
    public final AutoCompleteTextView timeZoneView;

    /**
     * Only stores the views it is given. It neither looks them up nor checks them for null, so the
     * caller must pass views taken from the inflated layout.
     */
    public EditLocationBinding(LinearLayout root, TextInputEditText countryText, TextInputEditText latitudeText,
            TextInputLayout latitudeLayout, TextInputEditText longitudeText, TextInputLayout longitudeLayout,
            TextInputEditText nameText, TextInputLayout nameLayout, FloatingActionButton saveButton,
            AutoCompleteTextView timeZoneView) {
        this.root = root;
        this.countryText = countryText;
        this.latitudeText = latitudeText;
        this.latitudeLayout = latitudeLayout;
        this.longitudeText = longitudeText;
        this.longitudeLayout = longitudeLayout;
        this.nameText = nameText;
        this.nameLayout = nameLayout;
        this.saveButton = saveButton;
        this.timeZoneView = timeZoneView;
    }

    /**
     * Returns the root LinearLayout passed to the constructor, the view that holds the form.
     */
    @Override
    public View getRoot() {
        return root;
    }
}

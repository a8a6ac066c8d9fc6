package app.contact;

import app.binding2.ScrollButtonAltBinding;
import app.dialog.ActionLambda;
import app.locations.ui.ClickActionHandler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.maps.MapsUtils;

import com.google.android.material.button.MaterialButton;

import com.ixvivia.goldenhour.R;
import kotlin.Lazy;
import kotlin.LazyKt;

import runtime.KotlinIntrinsics;

/**
 * The contact tab of the support screen: its button writes to the developer (ClickActionHandler
 * 18: an e-mail with the device details).
 */
public final class ContactFragment extends InjectableFragment implements LifecycleOwner {

    public ContactPresenter presenter;
    /**
     * The binding of the current view, read through the base class's binding (ActionLambda's last
     * kind); named apart from that field so the two do not hide each other.
     */
    public final Lazy binding9;

    public ContactFragment() {
        // binding is built once per fragment from an ActionLambda tied to this instance with kind
        // 29.
        final ActionLambda action = new ActionLambda(this, 29);
        binding9 = LazyKt.lazy(action);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        KotlinIntrinsics.checkNotNullParameter("view", view);
        super.onViewCreated(view, savedInstanceState);
        ContactPresenter contactPresenter = presenter;
        // presenter is set during attach by injectIfNeeded. If it is still null, throwUninitialized
        // reports the field name.
        if (contactPresenter == null) {
            KotlinIntrinsics.throwUninitialized("presenter");
            throw null;
        }
        ClickActionHandler action = new ClickActionHandler(0, contactPresenter, ContactPresenter.class, "onContactDeveloperClicked", "onContactDeveloperClicked()V", 0, 18);
        // Kind 0 makes the dispatcher call the handler and return Unit.
        MapsUtils.setDebouncedOnClick(((ScrollButtonAltBinding) contactPresenter.view.binding9.getValue()).button, new ProviderDispatcher(action, 0));
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        KotlinIntrinsics.checkNotNullParameter("inflater", inflater);
        // Inflated with no parent; the root must be a NestedScrollView or the cast below fails.
        View view = inflater.inflate(R.layout.fragment_contact, null, false);
        int num = R.id.contact_button;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, R.id.contact_button);
        if (button != null) {
            return new ScrollButtonAltBinding((NestedScrollView) view, button);
        }
        // A missing button raises an error that names its resource, not a partial binding.
        String resourceName = view.getResources().getResourceName(num);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

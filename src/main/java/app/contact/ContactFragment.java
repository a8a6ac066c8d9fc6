package app.contact;

import app.binding2.ScrollButtonAltBinding;
import app.dialog.ActionLambda;
import app.locations.ui.ClickActionHandler;

import Y7.h_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import p0.n_2;

public final class ContactFragment extends InjectableFragment implements n_2 {

    public ContactPresenter presenter;
    public final L7.f_2 binding;

    public ContactFragment() {
        // binding is built once per fragment from an ActionLambda tied to this instance with kind
        // 29.
        final ActionLambda action = new ActionLambda(this, 29);
        binding = new L7.f_2(action);
    }

    @Override
    public final void L(View view, Bundle savedInstanceState) {
        h_2.e("view", view);
        super.L(view, savedInstanceState);
        ContactPresenter contactPresenter = presenter;
        // presenter is set during attach by injectIfNeeded. If it is still null, h_2.i gets the
        // field name and then throw null raises a NullPointerException.
        if (contactPresenter == null) {
            h_2.i("presenter");
            throw null;
        }
        ClickActionHandler action = new ClickActionHandler(0, contactPresenter, ContactPresenter.class, "onContactDeveloperClicked", "onContactDeveloperClicked()V", 0, 18);
        // Kind 0 makes the dispatcher call the handler's a() and return h_2.a.
        u2.a_2.B(((ScrollButtonAltBinding) contactPresenter.view.binding.a()).button, new ProviderDispatcher(action, 0));
    }

    @Override
    public final R0.a_2 inflateBinding(LayoutInflater inflater) {
        h_2.e("inflater", inflater);
        // Inflated with no parent; the root must be a NestedScrollView or the cast below fails.
        View view = inflater.inflate(2131492938, null, false);
        int num = 2131296408;
        MaterialButton button = (MaterialButton) u3.b_2.f(view, 2131296408);
        if (button != null) {
            return new ScrollButtonAltBinding((NestedScrollView) view, button);
        }
        // A missing button raises an error that names its resource, not a partial binding.
        String resourceName = view.getResources().getResourceName(num);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

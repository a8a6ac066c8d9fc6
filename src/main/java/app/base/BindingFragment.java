package app.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import runtime.KotlinIntrinsics;

import screens.ScreenFragment;

import views.LayoutBinding;

/**
 * Base fragment class. This class holds the binding of the view
 * hierarchy while the view exists.
 */
public abstract class BindingFragment extends ScreenFragment {

    /**
     * Current instance of binding
     */
    public LayoutBinding binding;

    /**
     * Called on each view creation. The result is kept only until destroyView.
     */
    public abstract LayoutBinding inflateBinding(LayoutInflater layoutInflater);

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        KotlinIntrinsics.requireParameter("inflater", inflater);

        this.binding = this.inflateBinding(inflater);

        return this.binding.rootView();
    }

    @Override
    public final void destroyView() {
        superCalled = true;

        // Dropping the binding once the view is destroyed keeps the fragment from holding the old
        // view hierarchy.
        this.binding = null;
    }
}

package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import runtime.KotlinIntrinsics;

/**
 * Base fragment class. This class holds the binding of the view
 * hierarchy while the view exists.
 */
public abstract class BindingFragment extends Fragment {

    /**
     * Current instance of binding
     */
    public ViewBinding binding;

    /**
     * Called on each view creation. The result is kept only until destroyView.
     */
    public abstract ViewBinding inflateBinding(LayoutInflater layoutInflater);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KotlinIntrinsics.requireParameter("inflater", inflater);

        this.binding = this.inflateBinding(inflater);

        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping the binding once the view is destroyed keeps the fragment from holding the old
        // view hierarchy.
        this.binding = null;
    }
}

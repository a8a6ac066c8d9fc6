/*
 * Runs one of two fragment actions chosen by kind. Kind 0 returns the fragment's binding cast to
 * MainScreenBinding. Any other value opens the map-type popup anchored on the tertiary FAB and
 * sends item clicks to a MapTypeListener for the same fragment.
 */
package app.location.flow;

import android.content.Context;
import app.ui.MainScreenBinding;
import androidx.appcompat.widget.PopupMenu;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixvivia.goldenhour.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import map.MapTypeListener;
import runtime.KotlinIntrinsics;

public final class PopupMenuAction extends Lambda implements Function0 {
    public final int kind;
    public final MapFragment fragment;

    public PopupMenuAction(MapFragment mapFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = mapFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MapFragment mapFragment = this.fragment;
        // Only kind 0 is special; every other value, not only 1, takes the popup branch.
        switch (i) {
            case 0: {
                Object viewBinding = mapFragment.binding;
                KotlinIntrinsics.checkNotNull(viewBinding);
                return (MainScreenBinding) viewBinding;
            }
            default: {
                FloatingActionButton floatingActionButton = mapFragment.getBinding().tertiaryFab;
                Context context = floatingActionButton.getContext();
                // A new PopupMenu and listener are made on every call, and the button's own
                // context is used for inflation.
                PopupMenu popupMenu = new PopupMenu(context, floatingActionButton);
                popupMenu.getMenuInflater().inflate(R.menu.menu_map_type, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new MapTypeListener(mapFragment));
                // Shown anchored to the button; showing one that is already up does nothing.
                popupMenu.show();
                // Function0 must return an object, so this branch returns Unit.
                return Unit.INSTANCE;
            }
        }
    }
}

package app.location.flow;

import android.content.Context;
import app.ui.MainScreenBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import o.v_2;

/**
 * kind 0 returns the screen binding. Any other kind builds and shows the tertiary button's popup
 * menu.
 */
public final class PopupMenuAction extends Y7.i_2 implements X7.a_2 {
    public final int kind;
    public final MapFragment fragment;

    public PopupMenuAction(MapFragment mapFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = mapFragment;
    }

    @Override
    public final Object a() {
        int i = this.kind;
        MapFragment mapFragment = this.fragment;
        switch (i) {
            case 0: {
                R0.a_2 viewBinding = mapFragment.viewBinding;
                Y7.h_2.b(viewBinding);
                // The cast assumes the stored binding is a MainScreenBinding; any other binding
                // throws ClassCastException.
                return (MainScreenBinding) viewBinding;
            }
            default: {
                FloatingActionButton floatingActionButton = mapFragment.getBinding().tertiaryFab;
                Context context = floatingActionButton.getContext();
                // A new popup is built on each call, anchored to the tertiary button and using
                // that button's context.
                n2.e_2 popupMenu = new n2.e_2(context, floatingActionButton);
                new n.h_2(context).inflate(2131623942, (o.l_2) popupMenu.y);
                // Item clicks are routed back to this fragment.
                popupMenu.A = new MenuItemClickHandler(mapFragment);
                // Show the popup anchored to the button unless it is already showing
                v_2 menuHelper = (v_2) popupMenu.z;
                if (!menuHelper.b()) {
                    // Showing with no anchor view throws instead of showing the menu at an
                    // undefined place.
                    if (menuHelper.e == null) {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                    menuHelper.d(0, 0, false, false);
                }
                return L7.h_2.a;
            }
        }
    }
}

/*
 * Holds a swipe-to-refresh layout with two buttons and a message text. getRoot answers with the
 * layout passed first, while a second layout reference is kept in its own field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class SwipeRefreshBinding implements ViewBinding {
    public final int mode;
    public final SwipeRefreshLayout rootView;
    public final MaterialButton actionButton;
    /**
     * Filled from the constructor's refreshLayout parameter, which is a separate argument from
     * rootView; whether both refer to the same layout depends on the caller.
     */
    public final SwipeRefreshLayout emptyRefreshLayout;
    public final TextView messageText;
    public final MaterialButton secondaryButton;

    public SwipeRefreshBinding(SwipeRefreshLayout rootView, MaterialButton actionButton, SwipeRefreshLayout refreshLayout, TextView messageText, MaterialButton secondaryButton, int mode) {
        this.mode = mode;
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.emptyRefreshLayout = refreshLayout;
        this.messageText = messageText;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Returns rootView, not emptyRefreshLayout, so callers attaching the root get the first layout
     * argument.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

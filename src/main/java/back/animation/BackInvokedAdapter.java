/*
 * Adapts one of several callback types to OnBackInvokedCallback. The int stored as priority picks
 * how target is cast and called.
 */
package back.animation;

import android.window.OnBackInvokedCallback;

import functions.Function0;

import runtime.KotlinIntrinsics;

import ui.Dismissible;

public final class BackInvokedAdapter implements OnBackInvokedCallback {
    public final int priority;
    public final Object target;

    public BackInvokedAdapter(Object target, int priority) {
        this.priority = priority;
        this.target = target;
    }

    public final void onBackInvoked() {
        // 0 calls BackCallbacks.handleBackInvoked, 1 invokes a Function0 after a null check, and 2
        // calls Dismissible.onBackPressed. Any other value runs target as a Runnable. A target of
        // the wrong type throws ClassCastException here.
        switch (this.priority){
            case 0:
                ((BackCallbacks) this.target).handleBackInvoked();
                break;
            case 1:
                Function0 function0 = (Function0) this.target;
                KotlinIntrinsics.checkNotNullParameter("$onBackInvoked", function0);
                function0.invoke();
                break;
            case 2:
                ((Dismissible) this.target).onBackPressed();
                break;
            default:
                ((Runnable) this.target).run();
        }
    }
}

/*
 * Swipe-to-refresh callback bound to one MoonFragment; the kind number picks a switch case, and
 * every case asks that fragment's presenter to refresh.
 */
package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import runtime.KotlinIntrinsics;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final int kind;
    public final MoonFragment fragment;
    public RefreshListener(MoonFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Both kinds reload the shown place once, without binding the page again.
        switch(kind) {
            case 0: {
                MoonFragment this$0 = this.fragment;
                // The fragment is stored unchecked in the constructor, so a null fragment is only
                // checked here, on the first pull.
                KotlinIntrinsics.checkNotNullParameter(
                        "this$0",
                        this$0
                );
                this$0.getPresenter().refresh();
                break;
            }
            default: {
                MoonFragment this$0 = this.fragment;
                KotlinIntrinsics.checkNotNullParameter(
                        "this$0",
                        this$0
                );
                this$0.getPresenter().refresh();
                break;
            }
        }
    }
}

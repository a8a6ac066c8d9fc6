/*
 * One listener type serves both the grid toolbar menu and the two pull-to-refresh layouts of
 * NotificationView, which passes kind 0, 1 and 2 respectively. A toolbar click on the info item
 * logs an "info" event and opens the info dialog, and a refresh reloads the presenter with no
 * location or date.
 */
package app.presenter;

import android.view.MenuItem;

import analytics.Analytics;
import app.dialog.InfoDialogFragment;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvivia.goldenhour.R;
import runtime.KotlinIntrinsics;

public final class HomeMenuListener implements Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final NotificationView owner;

    public HomeMenuListener(NotificationView owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override // Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem item) {
        NotificationView this$0 = this.owner;
        KotlinIntrinsics.checkNotNullParameter("this$0", this$0);
        // Only the info item is handled; any other item returns false, so the click is reported as
        // not consumed.
        if (item.getItemId() == R.id.grid_info) {
            GridPresenter presenter = this$0.getPresenter();
            Analytics.logEvent(presenter.analytics, "info", null, null, 6);
            FragmentHolder fragmentHolder = presenter.navigator;
            new InfoDialogFragment().show(fragmentHolder.fragment.getChildFragmentManager(), InfoDialogFragment.class.getSimpleName());
            return true;
        }
        return false;
    }

    @Override // SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        // Both branches make the same load(null, null) call, so kinds 1 and 2 refresh alike.
        switch (this.kind){
            case 1:{
                NotificationView this$0 = this.owner;
                KotlinIntrinsics.checkNotNullParameter("this$0", this$0);
                this$0.getPresenter().load(null, null);
                break;
            }
            default: {
                NotificationView this$0 = this.owner;
                KotlinIntrinsics.checkNotNullParameter("this$0", this$0);
                this$0.getPresenter().load(null, null);
                break;

            }
        }

    }
}

package app.presenter;

import android.view.MenuItem;

import app.analytics.Analytics;
import app.dialog.InfoDialogFragment;

import p.i1_2;

/**
 * One listener type serves menu clicks and both refresh layouts. kind is set per use, but every
 * kind reloads the same way.
 */
public final class HomeMenuListener implements i1_2, M0.j {
    public final int kind;
    public final NotificationView owner;

    public HomeMenuListener(NotificationView owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override // p.i1_2
    public final boolean onMenuItemClick(MenuItem item) {
        NotificationView this$0 = this.owner;
        Y7.h_2.e("this$0", this$0);
        // Only this item is handled. Any other id returns false, which leaves the click
        // unconsumed.
        if (item.getItemId() == 2131296322) {
            GridPresenter presenter = this$0.getPresenter();
            Analytics.logEvent(presenter.tracker, "info", null, null, 6);
            FragmentHolder fragmentHolder = presenter.fragmentHolder;
            // The dialog is tagged with its class's simple name.
            new InfoDialogFragment().a0(fragmentHolder.fragment.i(), InfoDialogFragment.class.getSimpleName());
            return true;
        }
        return false;
    }

    @Override // M0.j
    public void a() {
        switch (this.kind){
            case 1:{
                NotificationView this$0 = this.owner;
                Y7.h_2.e("this$0", this$0);
                this$0.getPresenter().load(null, null);
                break;
            }
            default: {
                NotificationView this$0 = this.owner;
                Y7.h_2.e("this$0", this$0);
                this$0.getPresenter().load(null, null);
                break;

            }
        }

    }
}

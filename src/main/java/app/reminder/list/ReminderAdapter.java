package app.reminder.list;

import app.R;

import app.locations.ui.NotificationChannelPresenter2;

import app.notification.NotificationUiModel;

import C0.B0_2;
import C0.T_2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public final class ReminderAdapter extends T_2 {
    @NonNull
    public final NotificationChannelPresenter2 clickListener;
    @NonNull
    public final NotificationChannelPresenter2 changeListener;

    public ReminderAdapter(@NonNull NotificationChannelPresenter2 clickListener, @NonNull NotificationChannelPresenter2 changeListener) {
        // Kind 0 matches the NotificationUiModel casts used in e and in the callback.
        super(new ItemDiffCallback(0));
        this.clickListener = clickListener;
        this.changeListener = changeListener;
    }

    @NonNull
    @Override
    public final B0_2 f(@NonNull ViewGroup parent, int viewType) {
        final var inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the list adds the row itself. The parent is passed so the
        // row's layout params resolve.
        final var view = inflater.inflate(R.layout.reminder_list_item, parent, false);
        return new ReminderViewHolder(view);
    }

    @Override
    public final void e(@NonNull B0_2 holder, int position) {
        final var notificationUiModel = (NotificationUiModel) d.f.get(position);
        ((ReminderViewHolder) holder).bindTo(notificationUiModel, clickListener, changeListener);
    }

}

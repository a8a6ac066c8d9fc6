/*
 * Shows the reminder list. ListAdapter diffs each submitted NotificationUiModel list with
 * ItemDiffCallback kind 0. Each row is inflated from reminder_list_item into a ReminderViewHolder,
 * and binding hands the row its item and both presenters.
 */
package app.reminder.list;

import com.ixvivia.goldenhour.R;

import app.locations.ui.NotificationChannelPresenter2;

import app.notification.NotificationUiModel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

public final class ReminderAdapter extends ListAdapter<NotificationUiModel, RecyclerView.ViewHolder> {
    @NonNull
    public final NotificationChannelPresenter2 clickListener;
    @NonNull
    public final NotificationChannelPresenter2 changeListener;

    public ReminderAdapter(@NonNull NotificationChannelPresenter2 clickListener, @NonNull NotificationChannelPresenter2 changeListener) {
        super(new ItemDiffCallback(0));
        this.clickListener = clickListener;
        this.changeListener = changeListener;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final var inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        final var view = inflater.inflate(R.layout.reminder_list_item, parent, false);
        return new ReminderViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast below holds because onCreateViewHolder ignores viewType and always builds a
        // ReminderViewHolder.
        final var notificationUiModel = getItem(position);
        ((ReminderViewHolder) holder).bindTo(notificationUiModel, clickListener, changeListener);
    }

}

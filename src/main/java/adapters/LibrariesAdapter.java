/*
 * RecyclerView adapter for the open-source libraries list. ListAdapter diffs each submitted list
 * with ItemDiffCallback(3), each row is inflated from item_open_source_library, and binding hands
 * the row's LibraryInfo together with the presenter to LibraryViewHolder.bind.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;

import activity.OpenSourceLibrariesPresenter;

import app.licenses.LibraryInfo;
import app.licenses.list.LibraryViewHolder;
import app.reminder.list.ItemDiffCallback;

import com.ixvivia.goldenhour.R;

/**
 * The open-source libraries list; rows are told apart by the library's name (ItemDiffCallback
 * kind 3).
 */
public final class LibrariesAdapter extends ListAdapter<LibraryInfo, LibraryViewHolder> {
    public final OpenSourceLibrariesPresenter presenter;

    public LibrariesAdapter(OpenSourceLibrariesPresenter presenter) {
        super(new ItemDiffCallback(3));
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public final LibraryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView attaches the row itself while the parent's
        // layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_open_source_library, parent, false);
        return new LibraryViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull LibraryViewHolder holder, int position) {
        holder.bind(getItem(position), presenter);
    }
}

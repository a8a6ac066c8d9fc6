package app.licenses.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import activity.OpenSourceLibrariesPresenter;

import app.licenses.LibraryInfo;
import app.maps.MapsUtils;
import app.reminder.list.ItemClickAction;

import com.ixvivia.goldenhour.R;

/**
 * Row of the open-source libraries list: the library's name and web page; a tap goes to the
 * presenter (ItemClickAction kind 4).
 */
public final class LibraryViewHolder extends RecyclerView.ViewHolder {
    public final TextView name;
    public final TextView url;

    public LibraryViewHolder(View itemView) {
        super(itemView);
        this.name = itemView.findViewById(R.id.library_name);
        this.url = itemView.findViewById(R.id.library_url);
    }

    public final void bind(LibraryInfo item, OpenSourceLibrariesPresenter presenter) {
        name.setText(item.getName());
        url.setText(item.getUrl());
        MapsUtils.setDebouncedOnClick(itemView, new ItemClickAction(presenter, this, item, 4));
    }
}

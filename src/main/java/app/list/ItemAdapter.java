/*
 * Shows ListItem rows in a RecyclerView. onCreateViewHolder inflates one row layout and wraps it
 * in an ItemViewHolder. onBindViewHolder then copies an item's color, texts and highlight state
 * onto that holder's cached views, while ListAdapter and the DiffUtil callback handle list
 * contents and change detection.
 */
package app.list;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvivia.goldenhour.R;
import data.ListItem;

import runtime.KotlinIntrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter that binds {@link ListItem}s to rows.
 */
public final class ItemAdapter extends ListAdapter<ListItem, ItemViewHolder>
{
	public ItemAdapter(final DiffUtil.ItemCallback diffCallback)
	{
		super(diffCallback);
	}

	@Override
	public final ItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
	{
		KotlinIntrinsics.checkNotNullParameter("parent", parent);
		// attachToRoot is false because RecyclerView adds the returned row to the parent itself;
		// parent is passed only so the row's layout params resolve against it.
		final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_row, parent, false);
		KotlinIntrinsics.checkNotNull(view);
		return new ItemViewHolder(view);
	}

	@Override
	public final void onBindViewHolder(final ItemViewHolder viewHolder, final int position)
	{
		final ItemViewHolder itemHolder = viewHolder;
		final Object obj = getItem(position);
		KotlinIntrinsics.checkNotNullExpressionValue("get(...)", obj);
		final ListItem item = (ListItem) obj;
		itemHolder.colorView.setBackgroundColor(item.color);
		itemHolder.primaryText.setText(item.primaryText);
		itemHolder.secondaryText.setText(item.secondaryText);
		itemHolder.tertiaryText.setText(item.tertiaryText);
		itemHolder.valueText.setText(item.value);
		// Both branches set the background because holders are recycled: without the reset to 0
		// (transparent), a row that once showed a highlighted item would keep that color for the
		// next item bound to it.
		if (item.highlighted) {
			itemHolder.itemView.setBackgroundColor(itemHolder.highlightColor);
		} else {
			itemHolder.itemView.setBackgroundColor(0);
		}
	}
}

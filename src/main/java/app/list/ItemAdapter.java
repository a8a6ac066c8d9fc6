package app.list;

import C0.B0_2;
import C0.T_2;
import C0.c_2;

import data.ListItem;

import Y7.h_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter that binds {@link ListItem}s to rows.
 */
public final class ItemAdapter extends T_2
{
	public ItemAdapter(final c_2 diffCallback)
	{
		super(diffCallback);
	}

	@Override
	public final B0_2 f(final ViewGroup parent, final int viewType)
	{
		h_2.e("parent", parent);
		// Passing parent with false gives the row the parent's layout parameters without adding it
		// to parent.
		final View view = LayoutInflater.from(parent.getContext()).inflate(2131492968, parent, false);
		h_2.b(view);
		return new ItemViewHolder(view);
	}

	@Override
	public final void e(final B0_2 viewHolder, final int position)
	{
		// The cast holds because f creates every holder as an ItemViewHolder.
		final ItemViewHolder itemHolder = (ItemViewHolder) viewHolder;
		final Object obj = d.f.get(position);
		h_2.d("get(...)", obj);
		final ListItem item = (ListItem) obj;
		itemHolder.colorView.setBackgroundColor(item.color);
		itemHolder.primaryText.setText(item.primaryText);
		itemHolder.secondaryText.setText(item.secondaryText);
		itemHolder.tertiaryText.setText(item.tertiaryText);
		itemHolder.valueText.setText(item.value);
		// Both branches set a colour, so a holder bound earlier as highlighted does not keep it. 0
		// is transparent.
		if (item.highlighted) {
			itemHolder.a.setBackgroundColor(itemHolder.highlightColor);
		} else {
			itemHolder.a.setBackgroundColor(0);
		}
	}
}

package app.list;

import C0.B0_2;

import Y7.h_2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import util.DeviceUtils;

/**
 * View holder for a single list row.
 */
public final class ItemViewHolder extends B0_2
{
	public final View colorView;

	public final TextView primaryText;

	public final TextView secondaryText;

	public final TextView tertiaryText;

	public final TextView valueText;

	public final int highlightColor;

	/**
	 * Child views are looked up once, so binding does no searching. Each id must exist in the row
	 * layout, and the text ids must be TextViews or the casts throw.
	 */
	public ItemViewHolder(final View itemView)
	{
		super(itemView);
		final View findViewById = itemView.findViewById(R.id.color);
		h_2.d("findViewById(...)", findViewById);
		colorView = findViewById;
		final View findViewById2 = itemView.findViewById(R.id.primaryText);
		h_2.d("findViewById(...)", findViewById2);
		primaryText = (TextView) findViewById2;
		final View findViewById3 = itemView.findViewById(R.id.secondaryText);
		h_2.d("findViewById(...)", findViewById3);
		secondaryText = (TextView) findViewById3;
		final View findViewById4 = itemView.findViewById(R.id.tertiaryText);
		h_2.d("findViewById(...)", findViewById4);
		tertiaryText = (TextView) findViewById4;
		final View findViewById5 = itemView.findViewById(R.id.value);
		h_2.d("findViewById(...)", findViewById5);
		valueText = (TextView) findViewById5;
		final Context context = itemView.getContext();
		h_2.d("getContext(...)", context);
		// Resolved once per holder from the row's context, so binding reuses it without a lookup
		// each time.
		highlightColor = DeviceUtils.resolveColorAttr(context, 2130968953);
	}
}

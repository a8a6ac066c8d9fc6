/*
 * Holds the views of one list row, looked up once when the holder is created so that binding only
 * sets values on them. It also resolves the theme's highlight color from the row's context, which
 * ItemAdapter uses as the background of highlighted rows.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;
import com.ixvivia.goldenhour.R;

import runtime.KotlinIntrinsics;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * View holder for a single list row.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder
{
	public final View colorView;

	public final TextView primaryText;

	public final TextView secondaryText;

	public final TextView tertiaryText;

	public final TextView valueText;

	public final int highlightColor;

	public ItemViewHolder(final View itemView)
	{
		super(itemView);
		final View findViewById = itemView.findViewById(R.id.color);
		KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById);
		colorView = findViewById;
		// The four text lookups cast to TextView, so the views with these ids in the row layout
		// must be TextViews or construction throws ClassCastException; the color view can be any
		// View type.
		final View findViewById2 = itemView.findViewById(R.id.primaryText);
		KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById2);
		primaryText = (TextView) findViewById2;
		final View findViewById3 = itemView.findViewById(R.id.secondaryText);
		KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById3);
		secondaryText = (TextView) findViewById3;
		final View findViewById4 = itemView.findViewById(R.id.tertiaryText);
		KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById4);
		tertiaryText = (TextView) findViewById4;
		final View findViewById5 = itemView.findViewById(R.id.value);
		KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById5);
		valueText = (TextView) findViewById5;
		final Context context = itemView.getContext();
		KotlinIntrinsics.checkNotNullExpressionValue("getContext(...)", context);
		// The last argument is the fallback: if the theme does not resolve colorControlHighlight,
		// highlightColor is 0 and highlighted rows look the same as the others.
		highlightColor = MaterialColors.getColor(context, R.attr.colorControlHighlight, 0);
	}
}

/*
 * RecyclerView row holder that looks up its icon and title views once, at construction, so binding
 * a row needs no further lookups.
 */
package app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.ixvivia.goldenhour.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;

    public ItemViewHolder(View view) {
        super(view);
        icon = (ImageView) view.findViewById(R.id.info_color);
        title = (TextView) view.findViewById(R.id.name_text);
    }
}

/*
 * Binds a Location to a selectable list row: a name-and-region label, plus an overlay shown while
 * the row is selected.
 */
package com.ixvivia.goldenhour.ui.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.domain.model.Location;
import com.ixvivia.goldenhour.ui.adapter.SelectableAdapter;

public class LocationViewHolder extends SelectableAdapter.SelectableViewHolder {

    @BindView(R.id.text)
    TextView location;

    @BindView(R.id.selected_overlay)
    View selectedOverlay;


    public LocationViewHolder(View itemView, SelectableAdapter.SelectableViewHolder.OnItemClickListener itemClickListener) {
        super(itemView, itemClickListener);

        ButterKnife.bind(this, itemView);
    }


    public void bind(Location item, boolean isSelected) {
        String name = item.getName();
        String region = item.getRegion();
        // The region is appended only when non-empty: name "Lisbon" with region "Portugal" shows
        // "Lisbon, Portugal", and with a null or empty region just "Lisbon".
        String text = !TextUtils.isEmpty(region)
                ? name + ", " + region
                : name;

        location.setText(text);

        // INVISIBLE rather than GONE keeps the overlay's layout space while the row is unselected.
        selectedOverlay.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
    }

}

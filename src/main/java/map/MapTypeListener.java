package map;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.forwarding.Forwarder;
import app.location.flow.MapFragment;

/**
 * The map page's map-type popup listener (PopupMenuAction kind 1 sets it on the PopupMenu): a
 * picked item goes to Forwarder.onMapTypeSelected, which logs it and sets the map's type.
 */
public final class MapTypeListener implements PopupMenu.OnMenuItemClickListener {
    public final MapFragment fragment;

    public MapTypeListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return new Forwarder(this).onMapTypeSelected(null, item);
    }
}

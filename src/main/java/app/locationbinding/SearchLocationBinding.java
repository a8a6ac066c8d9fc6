/*
 * Inflates the search screen's layout and keeps its query field and results list. The inflate
 * method is the way in; the constructor only stores the views it receives.
 */
package app.locationbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvivia.goldenhour.R;

/** Views of activity_search_location: the query field and the predictions list. */
public final class SearchLocationBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView activitySearchLocationResults;
    public final SearchView activitySearchLocationSearchView;

    public SearchLocationBinding(LinearLayout root, RecyclerView activitySearchLocationResults,
            SearchView activitySearchLocationSearchView) {
        this.root = root;
        this.activitySearchLocationResults = activitySearchLocationResults;
        this.activitySearchLocationSearchView = activitySearchLocationSearchView;
    }

    public static SearchLocationBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view comes back detached, and the caller
        // adds it to a window itself.
        View view = inflater.inflate(R.layout.activity_search_location, null, false);
        // The cast holds only while the layout's root is a LinearLayout. An id missing from the
        // layout makes findViewById return null, which is stored unchecked.
        return new SearchLocationBinding((LinearLayout) view,
                view.findViewById(R.id.activity_search_location_results),
                view.findViewById(R.id.activity_search_location_search_view));
    }

    @Override
    public View getRoot() {
        return root;
    }
}

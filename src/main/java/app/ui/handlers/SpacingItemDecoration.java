package app.ui.handlers;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Chooses item offsets by mode. Mode 0 pads all four sides. Any other mode pads only the bottom of
 * the last item.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int mode;
    public final int spacing;

    public SpacingItemDecoration(int spacing, int mode) {
        this.mode = mode;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        switch (this.mode) {
            case 0:
                // Full spacing on the outer edges, half spacing between neighbouring items
                RecyclerView.ViewHolder holderTop = RecyclerView.M(view);
                int posTop = holderTop != null ? holderTop.b() : -1;
                // Only position 0 gets the full top gap. Others get half, so two neighbours'
                // halves meet as one gap. With integer division, spacing 15 gives 7 + 7 = 14.
                outRect.top = posTop == 0 ? spacing : spacing / 2;
                RecyclerView.ViewHolder holderBottom = RecyclerView.M(view);
                int posB = holderBottom != null ? holderBottom.b() : -1;
                // A missing holder yields -1. That counts as last only when state.b() is 0.
                outRect.bottom = posB == state.b() - 1 ? spacing : spacing / 2;
                outRect.left = spacing;
                outRect.right = spacing;
                break;
            default:
                // Spacing only below the last item
                RecyclerView.ViewHolder holder = RecyclerView.M(view);
                int pos = holder != null ? holder.b() : -1;
                outRect.bottom = pos == state.b() - 1 ? spacing : 0;
        }
    }
}

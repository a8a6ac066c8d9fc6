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
                int posTop = parent.getChildAdapterPosition(view);
                // Only position 0 gets the full top gap. Others get half, so two neighbours'
                // halves meet as one gap. With integer division, spacing 15 gives 7 + 7 = 14.
                outRect.top = posTop == 0 ? spacing : spacing / 2;
                int posB = parent.getChildAdapterPosition(view);
                // A view with no position yields -1. That counts as last only when the item count is 0.
                outRect.bottom = posB == state.getItemCount() - 1 ? spacing : spacing / 2;
                outRect.left = spacing;
                outRect.right = spacing;
                break;
            default:
                // Spacing only below the last item
                int pos = parent.getChildAdapterPosition(view);
                outRect.bottom = pos == state.getItemCount() - 1 ? spacing : 0;
        }
    }
}

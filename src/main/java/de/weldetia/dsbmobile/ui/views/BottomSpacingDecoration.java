/*
 * Gives only the last item of a RecyclerView a fixed bottom offset; other items keep the base
 * offsets.
 */
package de.weldetia.dsbmobile.ui.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BottomSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int bottomSpacing;

    public BottomSpacingDecoration(int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Index 4 of 5 items becomes 5, equal to the item count, so only the last item matches.
        final int position = parent.getChildAdapterPosition(view) + 1; // 1 based indexing
        if (position == parent.getAdapter().getItemCount()) {
            outRect.bottom = bottomSpacing;
        }
    }
}

/*
 * RecyclerView decoration that adds vertical spacing below every item except the last, plus an
 * optional top offset on the first item.
 */
package com.pelvatix.citymall.base;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LineItemDecoration extends RecyclerView.ItemDecoration {
    private int firstItemTopOffset = 0;
    private int itemSpacing = 5;

    public LineItemDecoration() {
    }

    public LineItemDecoration(int itemSpacing) {
        this.itemSpacing = itemSpacing;
        new LineItemDecoration();
    }

    public LineItemDecoration(int itemSpacing, int firstItemTopOffset) {
        this.itemSpacing = itemSpacing;
        this.firstItemTopOffset = firstItemTopOffset;
        new LineItemDecoration();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Without an adapter there is no item count to find the last item, so no offsets are set.
        if (parent.getAdapter() == null)
            return;
        int itemCount = parent.getAdapter().getItemCount();
        int position = parent.getChildAdapterPosition(view);
        if (position == itemCount - 1)
            return;
        // Example with itemSpacing 5, firstItemTopOffset 8 and three items: position 0 gets top 8
        // and bottom 5, position 1 gets bottom 5, and position 2 gets nothing.
        if (parent.getChildAdapterPosition(view) == 0)
            outRect.set(0, this.firstItemTopOffset, 0, this.itemSpacing);
        else
            outRect.set(0, 0, 0, this.itemSpacing);
    }
}

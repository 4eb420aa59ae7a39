/*
 * Draws a pinned copy of the current section header over the top of a RecyclerView that uses a
 * LinearLayoutManager, where each child view's Boolean tag marks whether it is a header. On each
 * draw pass, onDrawOver finds the first visible header child and records its adapter position in
 * headerPositions. It then chooses which header position to pin, binds it into one private view
 * holder, and measures and lays that holder out. Finally it computes an upward offset so an
 * incoming header pushes the pinned one off. reset clears the recorded positions, forces a rebind
 * and scrolls to the top.
 */
package com.pelvatix.citymall.wigdet;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The itemView of the single private view holder; it is drawn directly onto the canvas and
     * never added to the RecyclerView.
     */
    private View stickyView;
    private int stickyHeight;
    /**
     * Pixels by which the pinned view is shifted upward while the next header pushes it off the
     * top.
     */
    private int stickyOffset;
    private LinearLayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private RecyclerView.ViewHolder viewHolder;
    /**
     * Adapter positions of headers in the order they were first seen, without duplicates.
     */
    private List<Integer> headerPositions = new ArrayList<>();
    /**
     * Adapter position currently bound into the holder; NO_POSITION forces the next bind to run.
     */
    private int stickyPosition = RecyclerView.NO_POSITION;

    /**
     * Rebinds only when the target position changes, so an unchanged section is not rebound on
     * every frame. Nothing happens until initStickyView has created the holder.
     */
    private void bindStickyView(int position, int measuredWidth) {
        if (stickyPosition != position && viewHolder != null) {
            stickyPosition = position;
            adapter.onBindViewHolder(viewHolder, position);

            layoutStickyView(measuredWidth);
            stickyHeight = viewHolder.itemView.getBottom() - viewHolder.itemView.getTop();
        }
    }

    /**
     * Converts a child index into an adapter position before adding it, so the same header is
     * stored once however often it is seen.
     */
    private void recordHeaderPosition(int index) {
        int position = getAbsolutePosition(index);
        if (!headerPositions.contains(position)) {
            headerPositions.add(position);
        }
    }

    private void drawSticky(Canvas canvas) {
        if (stickyView == null)
            return;
        // Saving and restoring keeps the translation from leaking into later drawing on the shared
        // canvas.
        int saveCount = canvas.save();
        canvas.translate(0, -stickyOffset);
        stickyView.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    /**
     * Returns the second header among the children in layout order, or null if there are fewer
     * than two; for tags [false, true, false, true] it returns the child at index 3.
     */
    private View findNextHeaderView(RecyclerView recyclerView) {
        int headerCounts = 0;
        View nextHeader = null;
        View view;
        for (int i = 0, size = recyclerView.getChildCount(); i < size; i++) {
            view = recyclerView.getChildAt(i);
            boolean isHeader = (boolean) view.getTag();
            if (isHeader) {
                headerCounts++;
                nextHeader = view;
            }
            if (headerCounts == 2) {
                //此时下一个header已找到，其他的无需遍历
                break;
            }
        }
        if (headerCounts < 2) {
            return null;
        }
        return nextHeader;
    }

    /**
     * The cached adapter guards this method, so the holder is created once and reused for every
     * later draw.
     */
    private void initStickyView(RecyclerView parent) {
        if (adapter != null)
            return;
        adapter = parent.getAdapter();
        viewHolder = adapter.onCreateViewHolder(parent, 1092);
        stickyView = viewHolder.itemView;
    }

    /**
     * Assumes child index 0 is the first visible item; with first visible position 12, index 2
     * maps to 14.
     */
    private int getAbsolutePosition(int index) {
        return (index + layoutManager.findFirstVisibleItemPosition());
    }

    /**
     * Measures at exactly the parent's width, and at a fixed height only when the layout params
     * give a positive one; otherwise the height is left unspecified so the view wraps its content.
     */
    private void layoutStickyView(int measuredWidth) {
        if (stickyView != null && stickyView.isLayoutRequested()) {
            int widthSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY);
            ViewGroup.LayoutParams lp = stickyView.getLayoutParams();
            int heightSpec;
            if (lp != null && lp.height > 0) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
            } else {
                heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            }
            stickyView.measure(widthSpec, heightSpec);
            stickyView.layout(0, 0, stickyView.getMeasuredWidth(), stickyView.getMeasuredHeight());
        }
    }

    /**
     * Does nothing until a holder exists, the adapter has items and a layout manager has been
     * seen.
     */
    public void reset() {
        if (adapter != null && viewHolder != null && adapter.getItemCount() != 0 && layoutManager != null) {
            stickyPosition = RecyclerView.NO_POSITION;
            layoutManager.scrollToPosition(0);
            headerPositions.clear();
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int count = parent.getAdapter().getItemCount();
        if (count <= 0) {
            return;
        }

        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        } else {
            throw new IllegalStateException("only support LinearLayoutManager");
        }
        boolean isDrawSticky = false;
        // Only the first header child is handled; the method draws and returns as soon as it
        // reaches that header.
        for (int index = 0, size = parent.getChildCount(); index < size; index++) {
            View view = parent.getChildAt(index);
            boolean isHeader = (boolean) view.getTag();
            if (isHeader) {
                isDrawSticky = true;
                initStickyView(parent);
                recordHeaderPosition(index);
                // A header touching or above the top edge is the current section, so the item at
                // the first visible position is pinned.
                if (view.getTop() <= 0) {
                    bindStickyView(layoutManager.findFirstVisibleItemPosition(), parent.getMeasuredWidth());
                } else {
                    if (headerPositions.size() > 0) {
                        // The first header below the top with items above it has nothing to pin yet.
                        if (headerPositions.get(0) == getAbsolutePosition(index) && headerPositions.get(0) > 0) {
                            return;
                        }
                        if (headerPositions.size() == 1) {
                            bindStickyView(headerPositions.get(0), parent.getMeasuredWidth());
                        } else {
                            int currentPosition = getAbsolutePosition(index);
                            int lastIndexOf = headerPositions.lastIndexOf(currentPosition);
                            // For headerPositions [0, 8, 20] with the current header at 20, the
                            // entry before it (8) is pinned.
                            if (lastIndexOf >= 1) {
                                bindStickyView(headerPositions.get(lastIndexOf - 1), parent.getMeasuredWidth());
                            }
                        }
                    }
                }
                // With stickyHeight 60 and the header's top at 25, the offset is 35, so the pinned
                // copy is drawn 35px higher.
                if (view.getTop() > 0 && view.getTop() <= stickyHeight) {
                    stickyOffset = stickyHeight - view.getTop();
                } else {
                    stickyOffset = 0;
                    View nextHeader = findNextHeaderView(parent);
                    if (nextHeader != null && nextHeader.getTop() <= stickyHeight) {
                        stickyOffset = stickyHeight - nextHeader.getTop();
                    }
                }
                drawSticky(c);
                return;
            }
        }

        if (!isDrawSticky) {
            // With no header on screen, the last bound view is drawn unshifted, if one exists.
            stickyOffset = 0;
            drawSticky(c);
        }
    }
}

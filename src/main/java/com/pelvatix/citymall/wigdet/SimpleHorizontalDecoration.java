/*
 * A RecyclerView decoration that draws a divider between items of a LinearLayoutManager, or of a
 * subclass such as GridLayoutManager. It draws vertical lines for horizontal lists and horizontal
 * lines for vertical lists. getItemOffsets reserves a gap before every item except position 0.
 * onDraw strokes one line through each gap, inset by the offsets. An optional firstLineColor first
 * draws a full-span line under each divider, so that color shows in the inset areas.
 */
package com.pelvatix.citymall.wigdet;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleHorizontalDecoration extends RecyclerView.ItemDecoration {

    /**
     * One paint is shared by all lines, and its color is switched before each draw.
     */
    private Paint paint = new Paint();

    private int lineColor;

    private int lineWidth;

    private int leftOffset;

    private int rightOffset;

    private int topOffset;

    private int bottomOffset;

    private int firstLineColor;

    /**
     * The width is the stroke width in pixels. Butt caps keep the line ends exactly at the given
     * coordinates.
     */
    public SimpleHorizontalDecoration(int color, int width){
        paint.setAntiAlias(true);
        lineColor = color;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStrokeWidth(width);
        lineWidth = width;
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        // The line spans the padded height minus the top and bottom offsets.
        final int top = parent.getPaddingTop() + topOffset;
        final int bottom = parent.getHeight() - parent.getPaddingBottom() - bottomOffset;

        int spanCount = 1;
        // In a grid, only the first child of each group of spanCount children gets a line.
        if(parent.getLayoutManager() instanceof GridLayoutManager) spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();

        // Stopping before childCount - 1 leaves the last child without a line. With 5 children and
        // a span of 2, lines follow children 0 and 2.
        for (int i = 0; i < childCount - 1; i+=spanCount) {
            View child = parent.getChildAt(i);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            // The stroke is centered inside the reserved gap. With right 100, no margin,
            // leftOffset 4 and width 2, x is 105 and the stroke covers 104 to 106.
            final float left = child.getRight() + params.rightMargin + leftOffset + lineWidth / 2f;

            // A color of 0 turns the underlay off. Otherwise a full-height line in that color goes
            // down first, and the normal line is drawn over it.
            if(firstLineColor!=0){
                paint.setColor(firstLineColor);
                c.drawLine(left, 0, left, parent.getHeight(), paint);
            }

            paint.setColor(lineColor);

            c.drawLine(left, top, left, bottom, paint);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        final int left = parent.getPaddingLeft() + leftOffset;
        final int right = parent.getWidth() - parent.getPaddingRight() - rightOffset;

        int spanCount = 1;
        if(parent.getLayoutManager() instanceof GridLayoutManager) spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();

        for (int i = 0; i < childCount - 1; i+=spanCount) {
            View child = parent.getChildAt(i);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            final float top = child.getBottom() + params.bottomMargin + topOffset + lineWidth / 2f;
            // This mirrors the horizontal case: a full-width underlay line first when
            // firstLineColor is set, then the inset line.
            if(firstLineColor!=0){
                paint.setColor(firstLineColor);
                c.drawLine(0, top, parent.getWidth(), top, paint);
            }
            paint.setColor(lineColor);
            c.drawLine(left, top, right, top, paint);
        }
    }

    /**
     * This also resets firstLineColor to 0, so the underlay line stops.
     */
    public void setOffsets(int left, int top, int right, int bottom){
        setOffsetsWithColor(left, top, right, bottom, 0);
    }

    /**
     * Nothing is invalidated here, so new values take effect on the next layout and draw pass.
     */
    public void setOffsetsWithColor(int left, int top, int right, int bottom, @ColorInt int firstLineColor){
        leftOffset = left;
        topOffset = top;
        rightOffset = right;
        bottomOffset = bottom;
        this.firstLineColor = firstLineColor;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The first adapter item gets no gap. Every other item gets its gap only on its leading
        // side. A LinearLayoutManager or subclass is required.
        if(parent.getChildAdapterPosition(view)==0){
            outRect.set(0, 0, 0, 0);
        }else{
            if (((LinearLayoutManager)parent.getLayoutManager()).getOrientation()==LinearLayoutManager.HORIZONTAL) {
                // With leftOffset 4, width 2 and rightOffset 6, each item after the first is
                // pushed 12px from the previous one.
                outRect.set(leftOffset + lineWidth + rightOffset, 0, 0, 0);
            } else {
                outRect.set(0, topOffset + lineWidth + bottomOffset, 0, 0);
            }
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Any other layout manager gets no lines drawn.
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            if(((LinearLayoutManager)parent.getLayoutManager()).getOrientation()==LinearLayoutManager.HORIZONTAL){
                drawHorizontal(c,parent);
            }else{
                drawVertical(c,parent);
            }
        }
    }

}

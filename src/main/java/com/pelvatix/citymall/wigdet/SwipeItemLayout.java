/*
 * List row that opens its menu by scrolling its own content: scrollX 0 is closed and
 * getMenuWidth() is fully open. The children are laid out side by side, so scrolling right reveals
 * the buttons. OnSwipeItemTouchListener finds the row under a touch, drags it through dragBy, and
 * on release settles it with open or close. OverScroller animates those two, and computeScroll
 * advances the animation frame by frame. The static helpers close rows across the whole list.
 */
package com.pelvatix.citymall.wigdet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List row that slides left to show its menu. The first child is the row content and fills the
 * row; every further child is a menu button laid out to the right of it, in order. Swiping is
 * driven by {@link OnSwipeItemTouchListener} on the RecyclerView that holds the rows.
 */
public class SwipeItemLayout extends ViewGroup {
    /**
     * Drives the animated open and close; computeScroll reads it on each frame.
     */
    private final OverScroller scroller;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row always takes the width given by its parent, whatever the spec mode; its height
        // comes from the content.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            LayoutParams lp = content.getLayoutParams();
            // The content gets exactly the row width and a height from its own layout params; with
            // no children the row's height is 0.
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            height = content.getMeasuredHeight();
        }
        // Menu buttons take their own width and the content's height.
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            LayoutParams lp = menu.getLayoutParams();
            // A fixed menu width is used exactly; wrap_content and match_parent (both negative)
            // let the button take its natural width.
            int widthSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            menu.measure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed left to right from 0. A row 1080 wide with buttons 200 and 150 wide
        // puts them at 1080..1280 and 1280..1430, so the menu width is 350.
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Gone children take no space and are skipped by getMenuWidth as well.
            if (child.getVisibility() == GONE) continue;
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // If the menu got narrower, for example because a button was hidden, the scroll is pulled
        // back to the new full-open position.
        if (getScrollX() > getMenuWidth()) {
            scrollTo(getMenuWidth(), 0);
        }
    }

    /**
     * Total width of the visible menu buttons.
     */
    public int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Uses measured widths, so the result is 0 before the first measure.
            if (child.getVisibility() != GONE) width += child.getMeasuredWidth();
        }
        return width;
    }

    public boolean isOpen() {
        return getScrollX() > 0;
    }

    public void open() {
        smoothScrollTo(getMenuWidth());
    }

    public void close() {
        smoothScrollTo(0);
    }

    /**
     * Closes at once, without the slide.
     */
    public void closeNow() {
        // Aborting first keeps a running slide from moving the row again at the next
        // computeScroll.
        scroller.abortAnimation();
        scrollTo(0, 0);
    }

    private void smoothScrollTo(int x) {
        scroller.abortAnimation();
        // The slide starts from the current position and lasts 250 ms; closing from 100 scrolls by
        // -100.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        postInvalidateOnAnimation();
    }

    private void dragBy(int dx) {
        // Clamped to 0..menu width; a positive dx opens. With a menu of 350 at scroll 300, dx 80
        // stops at 350.
        int x = Math.max(0, Math.min(getMenuWidth(), getScrollX() + dx));
        scrollTo(x, 0);
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the slide ends, which stops the frame loop.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A recycled row comes back closed.
        closeNow();
        super.onDetachedFromWindow();
    }

    /**
     * Closes every row of the list, at once.
     */
    public static void closeAllItems(RecyclerView recyclerView) {
        // Only rows attached to the list are visited; detached rows were already closed in
        // onDetachedFromWindow.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            SwipeItemLayout item = findSwipeItem(recyclerView.getChildAt(i));
            if (item != null) item.closeNow();
        }
    }

    /**
     * Slides the open rows of the list closed.
     */
    public static void closeOpenItems(RecyclerView recyclerView) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            SwipeItemLayout item = findSwipeItem(recyclerView.getChildAt(i));
            if (item != null && item.isOpen()) item.close();
        }
    }

    /**
     * The row itself, or the first SwipeItemLayout inside it.
     */
    private static SwipeItemLayout findSwipeItem(View view) {
        // Depth-first search; a null view is no instance of either type and yields null, which
        // covers a touch between rows.
        if (view instanceof SwipeItemLayout) return (SwipeItemLayout) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SwipeItemLayout item = findSwipeItem(group.getChildAt(i));
                if (item != null) return item;
            }
        }
        return null;
    }

    /**
     * Added to a RecyclerView, it slides rows with a horizontal drag. Only one row is open at a
     * time: a touch anywhere else closes the open row and is consumed.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int touchSlop;
        private final int minFlingVelocity;
        /**
         * The row last settled open by this listener, or null.
         */
        private SwipeItemLayout openItem;
        /**
         * The row under the current gesture's down event; null when the touch missed every row.
         */
        private SwipeItemLayout touchItem;
        private VelocityTracker velocityTracker;
        private float downX;
        private float downY;
        private float lastX;
        private boolean dragging;
        /**
         * True while the gesture began by closing another row; all its events are then consumed.
         */
        private boolean closingOther;

        public OnSwipeItemTouchListener(Context context) {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            touchSlop = configuration.getScaledTouchSlop();
            minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    closingOther = false;
                    // findSwipeItem accepts a null child here.
                    touchItem = findSwipeItem(rv.findChildViewUnder(e.getX(), e.getY()));
                    if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
                    velocityTracker.clear();
                    velocityTracker.addMovement(e);
                    if (openItem != null && openItem.isOpen()) {
                        if (openItem != touchItem) {
                            // A touch outside the open row only closes it.
                            openItem.close();
                            openItem = null;
                            closingOther = true;
                            return true;
                        }
                        // On the open row, a tap on the content closes it; the menu gets its tap.
                        if (e.getX() + openItem.getScrollX() < openItem.getWidth()) {
                            return true;
                        }
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (velocityTracker != null) velocityTracker.addMovement(e);
                    // The rest of a closing gesture is swallowed, so the touched row neither
                    // scrolls nor clicks.
                    if (closingOther) return true;
                    float dx = e.getX() - downX;
                    float dy = e.getY() - downY;
                    // A drag starts only on a row with a visible menu, past the touch slop and
                    // more horizontal than vertical; otherwise the list keeps its vertical scroll.
                    if (touchItem != null && touchItem.getMenuWidth() > 0
                            && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        dragging = true;
                        lastX = e.getX();
                        // Keeps the list's parents from taking over the drag.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (closingOther) {
                        closingOther = false;
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (velocityTracker != null) velocityTracker.addMovement(e);
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (closingOther || touchItem == null) return;
                    // A gesture intercepted at down, on the content of the open row, can still
                    // turn into a drag here once it passes the slop.
                    if (!dragging && Math.abs(e.getX() - downX) > touchSlop) {
                        dragging = true;
                    }
                    if (dragging) {
                        // Moving the finger left gives a positive difference, which opens the row.
                        touchItem.dragBy((int) (lastX - e.getX()));
                        lastX = e.getX();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A release without a drag happens only for a gesture intercepted at down on
                    // the open row's content, so the row is closed.
                    if (touchItem != null && !closingOther) {
                        if (dragging) {
                            settle(touchItem);
                        } else {
                            // A tap on the content of the open row.
                            touchItem.close();
                            openItem = null;
                        }
                    }
                    dragging = false;
                    closingOther = false;
                    break;
                default:
                    break;
            }
        }

        /**
         * A fling opens or closes by its direction; otherwise the row opens when more than half
         * of the menu shows.
         */
        private void settle(SwipeItemLayout item) {
            // Velocity in pixels per second; without a tracker the position alone decides.
            float velocity = 0;
            if (velocityTracker != null) {
                velocityTracker.computeCurrentVelocity(1000);
                velocity = velocityTracker.getXVelocity();
            }
            boolean open;
            if (Math.abs(velocity) > minFlingVelocity) {
                // A negative x velocity is a leftward fling and opens the row: -1500 px/s, above
                // the minimum, opens it even if barely dragged.
                open = velocity < 0;
            } else {
                // With a menu of 350, a scroll of 180 opens (more than 175) and 175 closes.
                open = item.getScrollX() > item.getMenuWidth() / 2;
            }
            if (open) {
                item.open();
                openItem = item;
            } else {
                item.close();
                // Closing a row other than the open one leaves openItem unchanged.
                if (openItem == item) openItem = null;
            }
        }

        /**
         * Ignored: the listener keeps tracking even when a child asks the list not to intercept.
         */
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}

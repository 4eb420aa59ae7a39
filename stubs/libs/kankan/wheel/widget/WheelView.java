// Stand-in for android-wheel (kankan.wheel.widget.WheelView), written from its callers: a small working wheel picker.
package kankan.wheel.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import kankan.wheel.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel: shows visibleItems rows of the adapter with the current item in the middle.
 * Dragging moves the current item one row per row height dragged; the scrolling listeners hear
 * when a drag starts and ends.
 */
public class WheelView extends LinearLayout {

    private static final int DEF_VISIBLE_ITEMS = 5;

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    private boolean isCyclic = false;
    private boolean isScrollingPerformed;
    private float lastTouchY;
    private float scrollOffset;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildItems();
        }

        @Override
        public void onInvalidated() {
            rebuildItems();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuildItems();
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (this.viewAdapter != null) {
            this.viewAdapter.registerDataSetObserver(dataObserver);
        }
        rebuildItems();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * An index outside the items wraps round on a cyclic wheel and is ignored otherwise. Animated,
     * the change is a scroll: the scrolling listeners hear it start and finish.
     */
    public void setCurrentItem(int index, boolean animated) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int itemCount = viewAdapter.getItemsCount();
        if (index < 0 || index >= itemCount) {
            if (isCyclic) {
                while (index < 0) {
                    index += itemCount;
                }
                index %= itemCount;
            } else {
                return;
            }
        }
        // android-wheel scrolls to the new item with an animation and reports the finish only when
        // the motion stops; this stub jumps there at once and calls both listeners before
        // returning.
        if (animated) {
            notifyScrollingListenersAboutStart();
            currentItem = index;
            rebuildItems();
            notifyScrollingListenersAboutEnd();
        } else if (index != currentItem) {
            currentItem = index;
            rebuildItems();
        }
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        rebuildItems();
    }

    private void notifyScrollingListenersAboutStart() {
        for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
            listener.onScrollingStarted(this);
        }
    }

    private void notifyScrollingListenersAboutEnd() {
        for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
            listener.onScrollingFinished(this);
        }
    }

    /** Lays out the rows around the current item; rows past the ends of a non-cyclic wheel stay blank. */
    private void rebuildItems() {
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        int itemCount = viewAdapter.getItemsCount();
        if (itemCount == 0) {
            return;
        }
        if (currentItem >= itemCount) {
            currentItem = itemCount - 1;
        }
        int half = visibleItems / 2;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            int index = i;
            boolean blank = false;
            if (index < 0 || index >= itemCount) {
                if (isCyclic) {
                    index = ((index % itemCount) + itemCount) % itemCount;
                } else {
                    index = 0;
                    blank = true;
                }
            }
            View view = viewAdapter.getItem(index, null, this);
            if (view == null) {
                continue;
            }
            view.setVisibility(blank ? INVISIBLE : VISIBLE);
            view.setSelected(i == currentItem);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private int getItemHeight() {
        if (getChildCount() > 0 && getChildAt(0).getHeight() > 0) {
            return getChildAt(0).getHeight();
        }
        return getHeight() > 0 ? Math.max(1, getHeight() / visibleItems) : 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                scrollOffset = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastTouchY;
                lastTouchY = event.getY();
                int itemHeight = getItemHeight();
                int rows = (int) (scrollOffset / itemHeight);
                if (rows != 0) {
                    if (!isScrollingPerformed) {
                        isScrollingPerformed = true;
                        notifyScrollingListenersAboutStart();
                    }
                    scrollOffset -= rows * itemHeight;
                    int itemCount = viewAdapter.getItemsCount();
                    int index = currentItem - rows;
                    if (isCyclic) {
                        index = ((index % itemCount) + itemCount) % itemCount;
                    } else {
                        index = Math.max(0, Math.min(itemCount - 1, index));
                    }
                    if (index != currentItem) {
                        currentItem = index;
                        rebuildItems();
                    }
                }
                break;
            // Unlike android-wheel, a release here neither flings the wheel nor settles it on the
            // nearest row; the rows already moved stay as they are and only the finish is
            // reported.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isScrollingPerformed) {
                    isScrollingPerformed = false;
                    notifyScrollingListenersAboutEnd();
                }
                break;
            default:
                break;
        }
        return true;
    }
}

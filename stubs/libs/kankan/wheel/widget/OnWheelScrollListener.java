// Stand-in for android-wheel (kankan.wheel.widget.OnWheelScrollListener), written from its callers.
package kankan.wheel.widget;

public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}

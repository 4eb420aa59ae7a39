/*
 * Wraps android.os.CountDownTimer so that subclasses get the tick interval along with the time
 * left. The wrapped timer is built once in the constructor, and start and cancel only forward to
 * it.
 */
package com.pelvatix.citymall.common;

import android.os.CountDownTimer;

/**
 * Counts down on the main thread, telling each tick the time left and the tick interval.
 */
public abstract class CountdownTimer {

    private final long tickInterval;
    private final CountDownTimer timer;

    public CountdownTimer(long millisInFuture, long tickInterval) {
        this.tickInterval = tickInterval;
        // The Android timer posts its callbacks through a Handler bound to the constructing
        // thread's Looper, so this wrapper must be built on a thread that has one, usually the
        // main thread.
        this.timer = new CountDownTimer(millisInFuture, tickInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Passing tickInterval lets the subclass count ticks: for example, 59000 ms left
                // at a 1000 ms interval is 59.
                CountdownTimer.this.onTick(millisUntilFinished, CountdownTimer.this.tickInterval);
            }

            @Override
            public void onFinish() {
                CountdownTimer.this.onFinish();
            }
        };
    }

    public abstract void onTick(long millisUntilFinished, long tickInterval);

    public abstract void onFinish();

    public void start() {
        timer.start();
    }

    /**
     * After cancel, onFinish is not called; calling start again restarts from the full
     * millisInFuture.
     */
    public void cancel() {
        timer.cancel();
    }
}

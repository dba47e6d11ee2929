/*
 * Abstract countdown that keeps total, interval and remaining milliseconds, and a handler built
 * around this object. start resets remaining to total, calls onTick(total, 0) at once, then posts
 * message 1 to the handler one interval later. cancel removes pending message 1. Subclasses supply
 * onTick and onFinish.
 */
package com.lorbetro.mzqk.uctils;

/**
 * A countdown of total ms that ticks every interval ms on the main thread (through
 * CountdownHandler) and then finishes.
 */
public abstract class CountDownBase {
    long total;
    long interval;
    long remaining;
    private final CountdownHandler handler = new CountdownHandler(this);

    public CountDownBase(long millisInFuture, long countDownInterval) {
        total = millisInFuture;
        interval = countDownInterval;
        remaining = millisInFuture;
    }

    public abstract void onTick(long millisUntilFinished, int percent);

    public abstract void onFinish();

    /** Starts from the full time, ticking once at once. */
    public synchronized void start() {
        remaining = total;
        // This first tick runs on the thread calling start, before any delay.
        onTick(remaining, 0);
        handler.sendMessageDelayed(handler.obtainMessage(1), interval);
    }

    public synchronized void cancel() {
        // remaining is left as it was; only the pending message 1 is dropped.
        handler.removeMessages(1);
    }
}

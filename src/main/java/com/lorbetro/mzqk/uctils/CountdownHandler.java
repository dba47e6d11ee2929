/*
 * Steps a CountDownBase on messages with what 1. Each message subtracts one interval, then it
 * either finishes, waits out a short remainder, or ticks with percent progress and waits a full
 * interval.
 */
package com.lorbetro.mzqk.uctils;

class CountdownHandler extends android.os.Handler {
    final CountDownBase timer;

    CountdownHandler(CountDownBase timer) {
        this.timer = timer;
    }

    @Override
    public void handleMessage(android.os.Message msg) {

        synchronized (timer) {
            if (msg.what == 1) {
                timer.remaining -= timer.interval;

                if (timer.remaining <= 0) {
                    timer.onFinish();
                } else if (timer.remaining < timer.interval) {
                    // With total 2500 and interval 1000: 1500 ticks at 40%, 500 waits 500 ms with
                    // no tick, then the next step goes negative and finishes.
                    sendMessageDelayed(obtainMessage(1), timer.remaining);
                } else {
                    timer.onTick(timer.remaining, (int) (100 * (timer.total - timer.remaining) / timer.total));
                    sendMessageDelayed(obtainMessage(1), timer.interval);
                }
            }
        }
    }
}

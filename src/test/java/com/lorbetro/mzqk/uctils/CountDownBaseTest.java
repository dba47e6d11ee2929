/*
 * Checks CountDownBase's callback sequence on Robolectric's main looper. Each onTick is recorded
 * as "remaining/percent" and onFinish as "finish" in one list, then the list is compared after a
 * given amount of looper time.
 */
package com.lorbetro.mzqk.uctils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CountDownBaseTest {
    private final List<String> events = new ArrayList<>();

    private CountDownBase timer(long total, long interval) {
        return new CountDownBase(total, interval) {
            @Override
            public void onTick(long millisUntilFinished, int percent) {
                events.add(millisUntilFinished + "/" + percent);
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }
        };
    }

    private void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void ticksEveryIntervalWithPercentThenFinishes() {
        timer(3000, 1000).start();
        advance(5000);
        // Percent is the share already elapsed, in whole numbers. With 3000 ms total, 2000 ms
        // remaining gives (3000-2000)*100/3000 = 33, and 1000 ms remaining gives 66. The first
        // tick comes at once with 0.
        assertEquals("[3000/0, 2000/33, 1000/66, finish]", events.toString());
    }

    @Test
    public void cancelStopsTheTicks() {
        CountDownBase timer = timer(3000, 1000);
        timer.start();
        advance(1000);
        // After 1000 ms the ticks at 3000 and 2000 have run. Cancelling drops both the later ticks
        // and onFinish.
        timer.cancel();
        advance(5000);
        assertEquals("[3000/0, 2000/33]", events.toString());
    }

    @Test
    public void aRemainderShorterThanTheIntervalEndsWithoutATick() {
        timer(2500, 1000).start();
        advance(5000);
        // With 2500 ms total, the tick at 1500 ms remaining shows 1000*100/2500 = 40. The last 500
        // ms is shorter than the interval, so the timer finishes without a tick at 500.
        assertEquals("[2500/0, 1500/40, finish]", events.toString());
    }
}

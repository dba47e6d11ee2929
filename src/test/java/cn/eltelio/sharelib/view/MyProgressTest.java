/*
 * Checks MyProgress's percent label, which is progress times 100 over max, rounded down. For
 * example, 30 of 60 gives 50%, and 59 of 60 gives 98.33, shown as 98%.
 */
package cn.eltelio.sharelib.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyProgressTest {

    @Test
    public void showsPercentOfMaxRoundedDown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyProgress progress = new MyProgress(activity, Robolectric.buildAttributeSet().build());
        progress.setMax(60);
        progress.setProgress(30);
        assertEquals("50%", progress.percentText);
        progress.setProgress(59);
        assertEquals("98%", progress.percentText);
        // Drawing onto a 200 by 20 bitmap must simply not throw.
        progress.draw(new Canvas(Bitmap.createBitmap(200, 20, Bitmap.Config.ARGB_8888)));
    }
}

/*
 * Saves a rectangle of a bitmap as a JPEG file.
 */
package cn.eltelio.sharelib;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /** Writes the w x h part of bitmap at (x, y) to outPath as a JPEG; key names it in the log. */
    public static boolean cropToFile(Bitmap bitmap, String key, int x, int y, int w, int h, String outPath) throws IOException {
        // Throws IllegalArgumentException when the rectangle does not fit inside the bitmap.
        Bitmap part = Bitmap.createBitmap(bitmap, x, y, w, h);
        try (FileOutputStream out = new FileOutputStream(outPath)) {
            Logger.info("crop " + key + " to " + outPath);
            // Quality 90 of 100; returns whether compress wrote the image.
            return part.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}

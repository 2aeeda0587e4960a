/*
 * Blurs a bitmap by copying it into an ARGB pixel array and running a sliding-window box average
 * along every row and then every column, twice. The two scratch arrays swap roles on each step, so
 * the finished pixels end up back in pix and are written into the copy, which is returned. The
 * source bitmap is only read.
 */
package com.ixdador.centuryedcation.utils;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap in memory (box blur, horizontal then vertical, run twice).
 */
public class FastBlur {

    /**
     * A blurred copy of the bitmap; radius below 1 gives null.
     */
    public static Bitmap fastblur(Bitmap sentBitmap, int radius) {
        // A missing bitmap or a radius of 0 or below gives null rather than an unchanged copy, so
        // callers must check the result.
        if (radius < 1 || sentBitmap == null) {
            return null;
        }
        // Copying to mutable ARGB_8888 gives the four 8-bit channels the shift masks below expect,
        // and lets setPixels write into the copy.
        Bitmap bitmap = sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        // tmp takes the horizontal result and the vertical step reads it back into pix, so each
        // pass starts from the previous pass's output.
        int[] tmp = new int[w * h];
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pix, tmp, w, h, radius, true);
            boxBlur(tmp, pix, w, h, radius, false);
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Averages each pixel with its neighbours within radius along rows (horizontal) or columns.
     */
    private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            // Channel sums are kept in longs and divided by the current window size, so edge
            // pixels average over fewer neighbours instead of padding.
            long a = 0, r = 0, g = 0, b = 0;
            int count = 0;
            // the window [i - radius, i + radius], clipped to the line
            for (int k = 0; k <= Math.min(radius, length - 1); k++) {
                int p = in[index(line, k, w, horizontal)];
                // Alpha uses >>> so the top byte reads as 0..255 rather than as a negative number.
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                count++;
            }
            for (int i = 0; i < length; i++) {
                out[index(line, i, w, horizontal)] = (int) ((a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count));
                // Example with radius 2 on a line of 5: the window starts as 0..2 (count 3), grows
                // to 0..3 and 0..4, then drops index 0 once i reaches 2.
                int add = i + radius + 1;
                if (add < length) {
                    int p = in[index(line, add, w, horizontal)];
                    a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                    count++;
                }
                int remove = i - radius;
                if (remove >= 0) {
                    int p = in[index(line, remove, w, horizontal)];
                    a -= p >>> 24; r -= (p >> 16) & 0xff; g -= (p >> 8) & 0xff; b -= p & 0xff;
                    count--;
                }
            }
        }
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        // Both directions share one row-major array: a row walks i along the line, and a column
        // steps by w.
        return horizontal ? line * w + i : i * w + line;
    }
}

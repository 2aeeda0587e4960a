/*
 * Fills the area under one full sine period drawn across the view's width, rebuilding the path
 * from the current size on every draw; setWaveColor swaps the fill and redraws.
 */
package com.zalrino.digital.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wave drawn across the point-read mode panel: a filled sine wave, one period across the
 * view's width, with its crest line at the vertical middle. PointreadModes pulses its alpha.
 */
public class BookReadWaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public BookReadWaveView(Context context) {
        this(context, null);
    }

    public BookReadWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookReadWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        // The default fill is white at alpha 0x66, that is 102 of 255, about 40% opaque.
        paint.setColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF));
    }

    public void setWaveColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        float middle = h / 2f;
        float amplitude = h / 4f;
        path.reset();
        // Starting at the bottom-left corner and ending at the bottom-right one closes the shape
        // along the bottom edge, so everything under the curve is filled.
        path.moveTo(0, h);
        // Samples every 4 px: for w = 10 the points are x = 0, 4, 8, and the line to (w, h)
        // finishes the edge.
        for (int x = 0; x <= w; x += 4) {
            double angle = 2 * Math.PI * x / w;
            // Canvas y grows downward, so subtracting lifts the crest: at x = w/4 the sine is 1
            // and y = h/2 - h/4 = h/4.
            path.lineTo(x, (float) (middle - amplitude * Math.sin(angle)));
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}

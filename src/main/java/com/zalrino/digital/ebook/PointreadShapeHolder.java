package com.zalrino.digital.ebook;

import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

/**
 * A shape drawn at a position on the page (the repeat start/end markers). onDraw translates the
 * canvas to (x, y) and draws the shape there.
 */
public class PointreadShapeHolder {
    private float x = 0;
    private float y = 0;
    private ShapeDrawable shape;

    public PointreadShapeHolder(ShapeDrawable shape) {
        this.shape = shape;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getX() {
        return x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }

    public ShapeDrawable getShape() {
        return shape;
    }

    /**
     * Width and height give the size the shape is drawn at, from its own origin.
     */
    public void setWidth(int width) {
        Shape s = shape.getShape();
        if (s != null) {
            s.resize(width, s.getHeight());
        }
        shape.setBounds(0, 0, width, shape.getBounds().height());
    }

    public void setHeight(int height) {
        Shape s = shape.getShape();
        if (s != null) {
            s.resize(s.getWidth(), height);
        }
        shape.setBounds(0, 0, shape.getBounds().width(), height);
    }

    public void setPaint(Paint paint) {
        if (paint != shape.getPaint()) {
            shape.getPaint().set(paint);
        }
    }
}

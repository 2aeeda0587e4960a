// Stand-in for ShapeView's (com.hjq.shape) ShapeDrawableBuilder: builds a view's rounded, stroked, state-coloured background.
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import com.zalrino.digital.R;

/**
 * Solid colour (with optional pressed/selected/disabled colours), stroke and corner radius of a
 * Shape* view's background. The setters only record; intoBackground() applies them.
 */
public final class ShapeDrawableBuilder {
    private final View view;
    private int solidColor;
    private Integer solidPressedColor;
    private Integer solidSelectedColor;
    private Integer solidDisabledColor;
    private int strokeColor;
    private int strokeWidth;
    private float radius;
    private final boolean fromAttributes;

    public ShapeDrawableBuilder(View view, TypedArray array) {
        this.view = view;
        boolean any = false;
        if (array != null) {
            solidColor = array.getColor(R.styleable.ShapeView_shape_solidColor, 0);
            solidPressedColor = colorOrNull(array, R.styleable.ShapeView_shape_solidPressedColor);
            solidSelectedColor = colorOrNull(array, R.styleable.ShapeView_shape_solidSelectedColor);
            solidDisabledColor = colorOrNull(array, R.styleable.ShapeView_shape_solidDisabledColor);
            strokeColor = array.getColor(R.styleable.ShapeView_shape_strokeColor, 0);
            strokeWidth = array.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, 0);
            radius = array.getDimension(R.styleable.ShapeView_shape_radius, 0);
            int[] indexes = {R.styleable.ShapeView_shape_solidColor, R.styleable.ShapeView_shape_solidPressedColor,
                    R.styleable.ShapeView_shape_solidSelectedColor, R.styleable.ShapeView_shape_solidDisabledColor,
                    R.styleable.ShapeView_shape_strokeColor, R.styleable.ShapeView_shape_strokeWidth,
                    R.styleable.ShapeView_shape_radius};
            for (int index : indexes) {
                any |= array.hasValue(index);
            }
        }
        fromAttributes = any;
    }

    private static Integer colorOrNull(TypedArray array, int index) {
        return array.hasValue(index) ? array.getColor(index, 0) : null;
    }

    /** true when the layout gave any shape attribute, so the view starts with a shape background */
    public boolean isFromAttributes() {
        return fromAttributes;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    /**
     * Every background built here is a rectangle with one radius for all four corners, unlike
     * ShapeView's builder, which also offers oval, line and ring shapes, per-corner radii,
     * gradients and shadows.
     */
    private GradientDrawable shape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }

    /**
     * In this stub only the solid colour changes with pressed, selected or disabled state, and the
     * stroke looks the same in every state.
     */
    public Drawable buildBackgroundDrawable() {
        if (solidPressedColor == null && solidSelectedColor == null && solidDisabledColor == null) {
            return shape(solidColor);
        }
        StateListDrawable states = new StateListDrawable();
        if (solidDisabledColor != null) {
            states.addState(new int[]{-android.R.attr.state_enabled}, shape(solidDisabledColor));
        }
        if (solidPressedColor != null) {
            states.addState(new int[]{android.R.attr.state_pressed}, shape(solidPressedColor));
        }
        if (solidSelectedColor != null) {
            states.addState(new int[]{android.R.attr.state_selected}, shape(solidSelectedColor));
        }
        states.addState(new int[]{}, shape(solidColor));
        return states;
    }

    public void intoBackground() {
        view.setBackground(buildBackgroundDrawable());
    }
}

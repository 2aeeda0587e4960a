// Stand-in for ShapeView's (com.hjq.shape) TextColorBuilder: a text view's normal/selected text colour.
package com.hjq.shape.builder;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.widget.TextView;

import com.zalrino.digital.R;

/**
 * Text colour of a Shape* text view, with an optional colour for the selected state. The
 * setters only record; intoTextColor() applies them.
 */
public final class TextColorBuilder {
    private final TextView textView;
    private int textColor;
    private Integer textSelectedColor;
    private final boolean fromAttributes;

    public TextColorBuilder(TextView textView, TypedArray array) {
        this.textView = textView;
        textColor = textView.getCurrentTextColor();
        boolean any = false;
        if (array != null) {
            if (array.hasValue(R.styleable.ShapeView_shape_textColor)) {
                textColor = array.getColor(R.styleable.ShapeView_shape_textColor, textColor);
                any = true;
            }
            if (array.hasValue(R.styleable.ShapeView_shape_textSelectedColor)) {
                textSelectedColor = array.getColor(R.styleable.ShapeView_shape_textSelectedColor, textColor);
                any = true;
            }
        }
        fromAttributes = any;
    }

    public boolean isFromAttributes() {
        return fromAttributes;
    }

    public TextColorBuilder setTextColor(int color) {
        textColor = color;
        return this;
    }

    /**
     * In this stub only the selected state gets its own text colour, unlike ShapeView, which also
     * takes pressed, disabled and focused text colours and gradient text.
     */
    public void intoTextColor() {
        if (textSelectedColor == null) {
            textView.setTextColor(textColor);
        } else {
            textView.setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{textSelectedColor, textColor}));
        }
    }
}

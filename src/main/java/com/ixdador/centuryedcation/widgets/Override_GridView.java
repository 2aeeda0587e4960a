package com.ixdador.centuryedcation.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that shows all its rows (no scrolling of its own), for use inside a scroll view.
 */
public class Override_GridView extends GridView {

    public Override_GridView(Context context) {
        super(context);
    }

    public Override_GridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Override_GridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

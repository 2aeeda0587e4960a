// Stand-in for the percent layouts' (com.king.percent.support) PercentLayoutHelper: sizes children by fractions of their parent.
package com.king.percent.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zalrino.digital.R;

/**
 * Before the host measures, each child with percent attributes gets its width, height and margins
 * set from the host's size less padding; after layout the child's own values are put back, so the
 * next measure starts from them again.
 */
public class PercentLayoutHelper {
    private final ViewGroup host;

    public PercentLayoutHelper(ViewGroup host) {
        this.host = host;
    }

    /** Layout params of a percent layout's child. */
    public interface PercentLayoutParams {
        PercentLayoutInfo getPercentLayoutInfo();
    }

    /**
     * Reads the child's percent attributes; null when it has none.
     */
    public static PercentLayoutInfo getPercentLayoutInfo(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return null;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PercentLayout_Layout);
        try {
            PercentLayoutInfo info = new PercentLayoutInfo();
            boolean any = false;
            info.widthPercent = array.getFraction(R.styleable.PercentLayout_Layout_layout_widthPercent, 1, 1, -1f);
            info.heightPercent = array.getFraction(R.styleable.PercentLayout_Layout_layout_heightPercent, 1, 1, -1f);
            float margin = array.getFraction(R.styleable.PercentLayout_Layout_layout_marginPercent, 1, 1, -1f);
            info.leftMarginPercent = margin;
            info.topMarginPercent = margin;
            info.rightMarginPercent = margin;
            info.bottomMarginPercent = margin;
            info.leftMarginPercent = fraction(array, R.styleable.PercentLayout_Layout_layout_marginLeftPercent, info.leftMarginPercent);
            info.topMarginPercent = fraction(array, R.styleable.PercentLayout_Layout_layout_marginTopPercent, info.topMarginPercent);
            info.rightMarginPercent = fraction(array, R.styleable.PercentLayout_Layout_layout_marginRightPercent, info.rightMarginPercent);
            info.bottomMarginPercent = fraction(array, R.styleable.PercentLayout_Layout_layout_marginBottomPercent, info.bottomMarginPercent);
            info.startMarginPercent = fraction(array, R.styleable.PercentLayout_Layout_layout_marginStartPercent, -1f);
            info.endMarginPercent = fraction(array, R.styleable.PercentLayout_Layout_layout_marginEndPercent, -1f);
            info.aspectRatio = fraction(array, R.styleable.PercentLayout_Layout_layout_aspectRatio, -1f);
            any = info.widthPercent >= 0 || info.heightPercent >= 0 || info.leftMarginPercent >= 0
                    || info.topMarginPercent >= 0 || info.rightMarginPercent >= 0 || info.bottomMarginPercent >= 0
                    || info.startMarginPercent >= 0 || info.endMarginPercent >= 0 || info.aspectRatio >= 0;
            return any ? info : null;
        } finally {
            array.recycle();
        }
    }

    private static float fraction(TypedArray array, int index, float fallback) {
        return array.hasValue(index) ? array.getFraction(index, 1, 1, fallback) : fallback;
    }

    /**
     * Applies the children's percents for the given measure specs. Call before the host's own
     * measuring.
     */
    public void adjustChildren(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec) - host.getPaddingLeft() - host.getPaddingRight();
        int height = View.MeasureSpec.getSize(heightMeasureSpec) - host.getPaddingTop() - host.getPaddingBottom();
        for (int i = 0, count = host.getChildCount(); i < count; i++) {
            ViewGroup.LayoutParams params = host.getChildAt(i).getLayoutParams();
            if (params instanceof PercentLayoutParams) {
                PercentLayoutInfo info = ((PercentLayoutParams) params).getPercentLayoutInfo();
                if (info != null) {
                    info.fillLayoutParams(params, width, height);
                }
            }
        }
    }

    /**
     * Puts back the children's own sizes and margins. Call after the host's layout.
     */
    public void restoreOriginalParams() {
        for (int i = 0, count = host.getChildCount(); i < count; i++) {
            ViewGroup.LayoutParams params = host.getChildAt(i).getLayoutParams();
            if (params instanceof PercentLayoutParams) {
                PercentLayoutInfo info = ((PercentLayoutParams) params).getPercentLayoutInfo();
                if (info != null) {
                    info.restoreLayoutParams(params);
                }
            }
        }
    }

    /**
     * Fractions read from a child's attributes (-1 = not given) and the child's own values kept
     * while the fractions are applied.
     */
    public static class PercentLayoutInfo {
        public float widthPercent = -1f;
        public float heightPercent = -1f;
        public float leftMarginPercent = -1f;
        public float topMarginPercent = -1f;
        public float rightMarginPercent = -1f;
        public float bottomMarginPercent = -1f;
        public float startMarginPercent = -1f;
        public float endMarginPercent = -1f;
        /** width divided by height, used for the side that has no percent */
        public float aspectRatio = -1f;

        private boolean saved;
        private int savedWidth;
        private int savedHeight;
        private int savedLeft;
        private int savedTop;
        private int savedRight;
        private int savedBottom;
        private int savedStart;
        private int savedEnd;

        public void fillLayoutParams(ViewGroup.LayoutParams params, int widthHint, int heightHint) {
            if (!saved) {
                savedWidth = params.width;
                savedHeight = params.height;
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                    savedLeft = margins.leftMargin;
                    savedTop = margins.topMargin;
                    savedRight = margins.rightMargin;
                    savedBottom = margins.bottomMargin;
                    savedStart = margins.getMarginStart();
                    savedEnd = margins.getMarginEnd();
                }
                saved = true;
            }
            if (widthPercent >= 0) {
                params.width = Math.round(widthHint * widthPercent);
            }
            if (heightPercent >= 0) {
                params.height = Math.round(heightHint * heightPercent);
            }
            if (aspectRatio > 0) {
                if (widthPercent >= 0 && heightPercent < 0) {
                    params.height = Math.round(params.width / aspectRatio);
                } else if (heightPercent >= 0 && widthPercent < 0) {
                    params.width = Math.round(params.height * aspectRatio);
                }
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                if (leftMarginPercent >= 0) margins.leftMargin = Math.round(widthHint * leftMarginPercent);
                if (topMarginPercent >= 0) margins.topMargin = Math.round(heightHint * topMarginPercent);
                if (rightMarginPercent >= 0) margins.rightMargin = Math.round(widthHint * rightMarginPercent);
                if (bottomMarginPercent >= 0) margins.bottomMargin = Math.round(heightHint * bottomMarginPercent);
                if (startMarginPercent >= 0) margins.setMarginStart(Math.round(widthHint * startMarginPercent));
                if (endMarginPercent >= 0) margins.setMarginEnd(Math.round(widthHint * endMarginPercent));
            }
        }

        public void restoreLayoutParams(ViewGroup.LayoutParams params) {
            if (!saved) {
                return;
            }
            params.width = savedWidth;
            params.height = savedHeight;
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.leftMargin = savedLeft;
                margins.topMargin = savedTop;
                margins.rightMargin = savedRight;
                margins.bottomMargin = savedBottom;
                margins.setMarginStart(savedStart);
                margins.setMarginEnd(savedEnd);
            }
            saved = false;
        }
    }
}

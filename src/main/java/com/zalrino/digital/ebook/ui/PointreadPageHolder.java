/*
 * Holds the page view and background image that PointreadPageAdapter keeps as each row's tag.
 */
package com.zalrino.digital.ebook.ui;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.digital.ebook.PointreadPageViewGroup;

public class PointreadPageHolder {
    public PointreadPageViewGroup page;
    public SimpleDraweeView bg;
}

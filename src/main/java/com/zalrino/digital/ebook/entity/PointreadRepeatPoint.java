package com.zalrino.digital.ebook.entity;

import java.io.Serializable;

/**
 * One end of a repeat (复读) range: the page position and the piece index on that page.
 * Two points are equal when both page and index match, so List.indexOf finds a chosen point.
 */
public class PointreadRepeatPoint implements Serializable {
    private int page;
    private int index;

    public PointreadRepeatPoint(int page, int index) {
        this.page = page;
        this.index = index;
    }

    public int getPage() {
        return page;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PointreadRepeatPoint)) return false;
        PointreadRepeatPoint that = (PointreadRepeatPoint) o;
        return page == that.page && index == that.index;
    }

    @Override
    public int hashCode() {
        return 31 * page + index;
    }
}

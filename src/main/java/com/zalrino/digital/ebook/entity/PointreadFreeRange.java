/*
 * Describes a free-trial range as four integers: two unit numbers, a page number and a type.
 * Values are set once in the constructor and there are no setters, so an instance stays unchanged
 * after creation and can be serialized as it is.
 */
package com.zalrino.digital.ebook.entity;

import java.io.Serializable;

/**
 * Package: com.zalrino.digital.ebook.entity
 * ClassName: PointreadFreeRange
 * Description: 免费试读的范围
 */
public class PointreadFreeRange implements Serializable {
    private int FirstUnit;
    private int SecondUnit;
    private int PageNumber;
    private int Type;

    public PointreadFreeRange(int firstUnit, int secondUnit, int pageNumber, int type) {
        this.FirstUnit = firstUnit;
        this.SecondUnit = secondUnit;
        this.PageNumber = pageNumber;
        this.Type = type;
    }

    public int getFirstUnit() {
        return FirstUnit;
    }

    public int getSecondUnit() {
        return SecondUnit;
    }

    public int getPageNumber() {
        return PageNumber;
    }

    public int getType() {
        return Type;
    }
}

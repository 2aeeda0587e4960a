/*
 * Holds the type code and book id of one recently played item as a serializable value object, one
 * plain getter and setter per field; unset fields stay 0.
 */
package com.ixdador.centuryedcation.bean;

import java.io.Serializable;

/**
 * The item played last (type 0 micro-course, 1 e-book, 2 book audio).
 */
public class RecentBean implements Serializable {

    private int type;
    private int bookId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

}

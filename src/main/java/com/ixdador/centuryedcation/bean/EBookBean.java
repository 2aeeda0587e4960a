/*
 * Carries an e-book's id, name and price as serializable data.
 */
package com.ixdador.centuryedcation.bean;

import java.io.Serializable;

/**
 * An e-book and its price.
 */
public class EBookBean implements Serializable {

    private int ebookId;
    /**
     * The price is a double here, while GoodsBean keeps its price as a String.
     */
    private double price;
    private String bookName;

    public int getEbookId() {
        return ebookId;
    }

    public void setEbookId(int ebookId) {
        this.ebookId = ebookId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

}

/*
 * Pairs a BookBean or an EBookBean with a URL, a title and two flags, on top of the fields
 * inherited from RecentBean. It is serializable and mutable through plain accessors.
 */
package com.zalriNo.centuryEdcation.Bean;

import java.io.Serializable;

public class RecentEBookBean extends RecentBean implements Serializable {

    private BookBean bookBean;
    private EBookBean eBookBean;
    /**
     * url and title start as empty strings, so their getters return "" rather than null until a
     * setter stores null.
     */
    private String url = "";
    private String title = "";
    /**
     * isEBook is stored separately from which bean is set, so callers must keep the flag and the
     * beans in agreement.
     */
    private boolean isCome;
    private boolean isEBook;


    public BookBean getBookBean() {
        return bookBean;
    }

    public void setBookBean(BookBean bookBean) {
        this.bookBean = bookBean;
    }

    public EBookBean geteBookBean() {
        return eBookBean;
    }

    public void seteBookBean(EBookBean eBookBean) {
        this.eBookBean = eBookBean;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isCome() {
        return isCome;
    }

    public void setCome(boolean come) {
        isCome = come;
    }

    public boolean isEBook() {
        return isEBook;
    }

    public void setEBook(boolean EBook) {
        isEBook = EBook;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

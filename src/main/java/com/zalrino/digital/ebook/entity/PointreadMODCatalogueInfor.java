/*
 * Models one entry of a textbook catalogue as a tree node holding an id, a title, start and end
 * pages, a completion flag and a list of child entries of the same type. The accessors use
 * MarketBookCatalog-style names that differ from the field names. Equality and hashing both rest
 * on the id alone.
 */
package com.zalrino.digital.ebook.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Package: com.zalrino.digital.ebook.entity
 * ClassName: PointreadMODCatalogueInfor
 * Description: 同步教材 目录
 */
public class PointreadMODCatalogueInfor {
    private String id;
    private String title;
    private int start = 0;
    private int end = 0;
    private boolean isCompleted;

    /**
     * Starts empty rather than null, so a new entry reports no children. The getter returns this
     * same list, so changes made through it alter the node.
     */
    private List<PointreadMODCatalogueInfor> catalogues = new ArrayList<>();

    public String getMarketBookCatalogID() {
        return id;
    }

    public void setMarketBookCatalogID(String id) {
        this.id = id;
    }

    public String getMarketBookCatalogName() {
        return title;
    }

    public void setMarketBookCatalogName(String title) {
        this.title = title;
    }

    public int getStartPage() {
        return start;
    }

    public void setStartPage(int start) {
        this.start = start;
    }

    public int getEndPage() {
        return end;
    }

    public void setEndPage(int end) {
        this.end = end;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public List<PointreadMODCatalogueInfor> getV_MarketBookCatalogs() {
        return catalogues;
    }

    public void setV_MarketBookCatalogs(List<PointreadMODCatalogueInfor> catalogues) {
        this.catalogues = catalogues;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PointreadMODCatalogueInfor)) {
            return false;
        }
        // TextUtils.equals treats two null ids as equal, so entries without ids all match each
        // other regardless of title or pages.
        return TextUtils.equals(((PointreadMODCatalogueInfor) obj).getMarketBookCatalogID(), id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String toString() {
        // Prints the child list too, which recurses into every nested entry.
        return "PointreadMODCatalogueInfor{" +
                "MarketBookCatalogID='" + id + '\'' +
                ", MarketBookCatalogName='" + title + '\'' +
                ", StartPage=" + start +
                ", EndPage=" + end +
                ", V_MarketBookCatalogs=" + catalogues +
                '}';
    }
}

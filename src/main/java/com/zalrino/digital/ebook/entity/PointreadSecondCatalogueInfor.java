/*
 * Describes one second-level catalogue entry by id, title, starting and ending page and a
 * selection flag, with identity based on the id alone.
 */
package com.zalrino.digital.ebook.entity;

/**
 * Package: com.zalrino.digital.ebook.entity
 * ClassName: PointreadSecondCatalogueInfor
 * Description: 二级目录
 */
public class PointreadSecondCatalogueInfor {
    private String SecondTitleID;
    private String SecondTitle;
    private int StartingPage = 0;
    private int EndingPage = 0;
    /**
     * Selection starts off and takes no part in equals or hashCode.
     */
    private boolean isselected = false;

    public PointreadSecondCatalogueInfor() {
        super();
    }

    public PointreadSecondCatalogueInfor(String SecondTitleID) {
        this.SecondTitleID = SecondTitleID;
    }

    public String getSecondTitleID() {
        return SecondTitleID;
    }

    public void setSecondTitleID(String secondTitleID) {
        SecondTitleID = secondTitleID;
    }

    public String getSecondTitle() {
        return SecondTitle;
    }

    public void setSecondTitle(String secondTitle) {
        SecondTitle = secondTitle;
    }

    public boolean isSelected() {
        return isselected;
    }

    public void setSelected(boolean selected) {
        this.isselected = selected;
    }

    public int getStartingPage() {
        return StartingPage;
    }

    public void setStartingPage(int startingPage) {
        StartingPage = startingPage;
    }

    public int getEndingPage() {
        return EndingPage;
    }

    public void setEndingPage(int endingPage) {
        EndingPage = endingPage;
    }

    @Override
    public boolean equals(Object o) {
        // Compares ids only, so two entries with the same id but different titles or pages are
        // equal. When the other entry's id is null the result is false, even for the same
        // instance. Entries without an id therefore never match in List.contains or a HashSet
        // lookup.
        if (!(o instanceof PointreadSecondCatalogueInfor)) {
            return false;
        }
        PointreadSecondCatalogueInfor other = (PointreadSecondCatalogueInfor) o;
        if (other.getSecondTitleID() == null) {
            return false;
        } else {
            return other.getSecondTitleID().equals(SecondTitleID);
        }
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0; entries with equal non-null ids share the same hash, matching
        // equals.
        return SecondTitleID == null ? 0 : SecondTitleID.hashCode();
    }

    @Override
    public String toString() {
        // Page numbers are left out of the printed form.
        return "SecondCatalogueInfor [SecondTitleID=" + SecondTitleID
                + ", SecondTitle=" + SecondTitle + ", isselected=" + isselected
                + "]";
    }


}

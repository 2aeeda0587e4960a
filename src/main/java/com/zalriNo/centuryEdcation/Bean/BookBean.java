/*
 * Holds one book's listing data as a mutable, serializable value object: text fields for name,
 * author, ids and URLs, int and boolean fields, and two lists of nested recordBean entries. Values
 * go in through the setters or the three-argument constructor and come out through the getters.
 * Nothing is validated, copied or computed on the way. The lists are shared by reference, so the
 * holder of a BookBean and the holder of its list see the same entries.
 */
package com.zalriNo.centuryEdcation.Bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure.
 * Adding, removing or retyping a field changes that id, and data written by the old shape then
 * fails to read back.
 */
public class BookBean implements Serializable {

    private String bookName;
    private String author;
    private String coverUrl;
    private String answerUrl;
    private String recordTxtUrl;
    private String bookId;
    private String brief;
    /**
     * playCount and timeCount are kept as Strings exactly as set; nothing here parses or formats
     * them as numbers.
     */
    private String playCount;
    private String timeCount;
    private String bookUrl;

    private boolean isCheck;
    private int isBuy;
    private int isScan;
    private int price;
    private int imgID;
    private int isCollect;
    private int isPdf;
    private int isPublish;
    /**
     * The explicit 0 equals the default int value, so every new instance starts with recCType 0
     * either way.
     */
    private int recCType = 0;

    private int grade;
    private int gradeType;
    private int editionId;
    private boolean isActivation;
    private int isbnCount;
    private int ebookId;


    /**
     * Both lists stay null until a setter runs, so callers must null-check before iterating. A
     * whole BookBean serializes with its lists only because the element type, recordBean, also
     * implements Serializable.
     */
    private ArrayList<recordBean> records;
    private ArrayList<recordBean> weikes;

    /**
     * Leaves every field at its Java default: null Strings and lists, 0 ints and false booleans.
     */
    public BookBean() {
    }

    /**
     * Sets only these three fields, and every other field keeps its default. For example, new
     * BookBean("A", "u", "B") returns null from getBookId() and 0 from getPrice().
     */
    public BookBean(String bookName, String coverUrl, String author) {
        this.bookName = bookName;
        this.coverUrl = coverUrl;
        this.author = author;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getGradeType() {
        return gradeType;
    }

    public void setGradeType(int gradeType) {
        this.gradeType = gradeType;
    }

    public int getEditionId() {
        return editionId;
    }

    public void setEditionId(int editionId) {
        this.editionId = editionId;
    }

    public boolean isActivation() {
        return isActivation;
    }

    public void setActivation(boolean activation) {
        isActivation = activation;
    }

    public int getEbookId() {
        return ebookId;
    }

    public void setEbookId(int ebookId) {
        this.ebookId = ebookId;
    }

    public String getBookUrl() {
        return bookUrl;
    }

    public void setBookUrl(String bookUrl) {
        this.bookUrl = bookUrl;
    }

    public int getImgID() {
        return imgID;
    }

    public void setImgID(int imgID) {
        this.imgID = imgID;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the result changes this book's
     * weikes.
     */
    public ArrayList<recordBean> getWeikes() {
        return weikes;
    }

    public int getIsbnCount() {
        return isbnCount;
    }

    public void setIsbnCount(int isbnCount) {
        this.isbnCount = isbnCount;
    }

    /**
     * Stores the caller's list without copying it, so later changes the caller makes to that list
     * show up through getWeikes().
     */
    public void setWeikes(ArrayList<recordBean> weikes) {
        this.weikes = weikes;
    }

    public int getIsScan() {
        return isScan;
    }

    public void setIsScan(int isScan) {
        this.isScan = isScan;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsPublish() {
        return isPublish;
    }

    public void setIsPublish(int isPublish) {
        this.isPublish = isPublish;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getAnswerUrl() {
        return answerUrl;
    }

    public void setAnswerUrl(String answerUrl) {
        this.answerUrl = answerUrl;
    }

    public String getRecordTxtUrl() {
        return recordTxtUrl;
    }

    public void setRecordTxtUrl(String recordTxtUrl) {
        this.recordTxtUrl = recordTxtUrl;
    }

    public ArrayList<recordBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<recordBean> records) {
        this.records = records;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    /**
     * The boolean field isCheck is read by isCheck() and written by setCheck(), not by
     * getIsCheck/setIsCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getTimeCount() {
        return timeCount;
    }

    public void setTimeCount(String timeCount) {
        this.timeCount = timeCount;
    }

    public String getPlayCount() {
        return playCount;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    public int getIsPdf() {
        return isPdf;
    }

    public void setIsPdf(int isPdf) {
        this.isPdf = isPdf;
    }

    public int getRecCType() {
        return recCType;
    }

    public void setRecCType(int recCType) {
        this.recCType = recCType;
    }


    /**
     * Declared static, so an instance holds no hidden reference to a BookBean. It can be created,
     * and serialized, on its own.
     */
    public static class recordBean implements Serializable {
        private String recordId;
        private String recordName;
        private String recordUrl;
        private String recordTxtUrl;
        /**
         * isDown and downStart are independent fields, and nothing here keeps them consistent with
         * each other.
         */
        private boolean isDown;
        private boolean isCheck;
        /**
         * The field and its getPalyIndex/setPalyIndex accessors share this spelling, so any
         * name-based mapping must use it too.
         */
        private int palyIndex;
        private int downStart;
        private int isAudition;

        public int getIsAudition() {
            return isAudition;
        }

        public void setIsAudition(int isAudition) {
            this.isAudition = isAudition;
        }

        public int getPalyIndex() {
            return palyIndex;
        }

        public void setPalyIndex(int palyIndex) {
            this.palyIndex = palyIndex;
        }

        public boolean isDown() {
            return isDown;
        }

        public void setDown(boolean down) {
            isDown = down;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public int getDownStart() {
            return downStart;
        }

        public void setDownStart(int downStart) {
            this.downStart = downStart;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public String getRecordName() {
            return recordName;
        }

        public void setRecordName(String recordName) {
            this.recordName = recordName;
        }

        public String getRecordUrl() {
            return recordUrl;
        }

        public void setRecordUrl(String recordUrl) {
            this.recordUrl = recordUrl;
        }

        public String getRecordTxtUrl() {
            return recordTxtUrl;
        }

        public void setRecordTxtUrl(String recordTxtUrl) {
            this.recordTxtUrl = recordTxtUrl;
        }
    }

}

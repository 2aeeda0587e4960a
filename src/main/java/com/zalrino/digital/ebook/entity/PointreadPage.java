/*
 * Models one page of a point-read book as a mutable bean: the page's plain and encrypted image
 * URLs, a list of pieces carrying text, translation, sound URLs and a position box, and a separate
 * list of button configs. hasStudyed reads only the configs, returning true once any of them
 * reports a play. Pages compare and hash by page number and pieces by piece id, so hash-based
 * collections and list lookups keep one entry per number. No field is checked or copied by its
 * setter.
 */
package com.zalrino.digital.ebook.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the book, holding its pieces and the button configs for those pieces.
 */
public class PointreadPage {
    private int pageId;
    private int pageNumber;
    private String originImgUrl;
    private String encryptImgUrl;
    /**
     * Null until setPieces is called.
     */
    private ArrayList<PiecesBean> pieces;

    /**
     * Null until setPiecesConfigs runs; the setter keeps the caller's list reference, so later
     * edits to that list change what hasStudyed sees.
     */
    private List<PointreadButtonConfig> piecesConfigs;

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getOriginImgUrl() {
        return originImgUrl;
    }

    public void setOriginImgUrl(String originImgUrl) {
        this.originImgUrl = originImgUrl;
    }

    public String getEncryptImgUrl() {
        return encryptImgUrl;
    }

    public void setEncryptImgUrl(String encryptImgUrl) {
        this.encryptImgUrl = encryptImgUrl;
    }

    public ArrayList<PiecesBean> getPieces() {
        return pieces;
    }

    public void setPieces(ArrayList<PiecesBean> pieces) {
        this.pieces = pieces;
    }

    public List<PointreadButtonConfig> getPiecesConfigs() {
        return piecesConfigs;
    }

    public void setPiecesConfigs(List<PointreadButtonConfig> piecesConfigs) {
        this.piecesConfigs = piecesConfigs;
    }

    /**
     * Equality uses only pageNumber; pageId and URLs are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PointreadPage)) {
            return false;
        }
        // Because instanceof rejects null, equals(null) returns false. A page numbered 3 equals
        // any other page numbered 3, even when their pageId and URLs differ.
        return ((PointreadPage) o).getPageNumber() == pageNumber;
    }

    @Override
    public int hashCode() {
        // Matches equals by returning the page number itself, so page 5 hashes to 5. Calling
        // setPageNumber on a page already stored in a HashSet or HashMap key leaves it in the old
        // bucket, where lookups no longer find it.
        return pageNumber;
    }

    //true：有按钮点击了 点读，false：没有一个按钮点击点读
    public boolean hasStudyed()
    {
        // A null config list counts as not studied. The check stops at the first played button.
        if(piecesConfigs != null)
        {
            for (PointreadButtonConfig config:piecesConfigs)
            {
                // Each element must be non-null, since the call is made on every entry until one
                // returns true.
                if(config.isHasPlayed())
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * One piece of a page: its text, translation, sound and position.
     */
    public static class PiecesBean {
        private int pieceId;
        private String original;//原文
        private String richOriginal;//富文本原文
        private String translation;//翻译
        private String richTranslation;//富文本翻译
        private String originSoundUrl;
        private String encryptSoundUrl;
        private int duration;
        /**
         * Null until setCoordinate runs; callers reading the position must handle that case.
         */
        private CoordinateBean coordinate;
        /**
         * Read only by isTranslationShow, which compares the exact string; values such as "1", ""
         * or null all leave the translation shown.
         */
        private String showTranslation;

        /**
         * Only the id is set here. The strings stay null and duration stays 0 until their setters
         * run.
         */
        public PiecesBean(int pieceId) {
            this.pieceId = pieceId;
        }

        public int getPieceId() {
            return pieceId;
        }

        public void setPieceId(int pieceId) {
            this.pieceId = pieceId;
        }

        public String getOriginal() {
            return original;
        }

        public void setOriginal(String original) {
            this.original = original;
        }

        public String getRichOriginal() {
            return richOriginal;
        }

        public void setRichOriginal(String richOriginal) {
            this.richOriginal = richOriginal;
        }

        /**
         * True only when both the plain and the rich text are empty or null.
         */
        public boolean isOriginalsNullOrEmpty() {
            // For example, original "" and richOriginal "Hi" gives false, because the rich text
            // alone is enough to count as present.
            return TextUtils.isEmpty(original) && TextUtils.isEmpty(richOriginal);
        }

        public String getTranslation() {
            return translation;
        }

        public void setTranslation(String translation) {
            this.translation = translation;
        }

        public String getRichTranslation() {
            return richTranslation;
        }

        public void setRichTranslation(String richTranslation) {
            this.richTranslation = richTranslation;
        }

        /**
         * True only when both the plain and the rich translation are empty or null.
         */
        public boolean isTranslationsNullOrEmpty() {
            return TextUtils.isEmpty(translation) && TextUtils.isEmpty(richTranslation);
        }

        public String getOriginSoundUrl() {
            return originSoundUrl;
        }

        public void setOriginSoundUrl(String originSoundUrl) {
            this.originSoundUrl = originSoundUrl;
        }

        public String getEncryptSoundUrl() {
            return encryptSoundUrl;
        }

        public void setEncryptSoundUrl(String encryptSoundUrl) {
            this.encryptSoundUrl = encryptSoundUrl;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public CoordinateBean getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(CoordinateBean coordinate) {
            this.coordinate = coordinate;
        }

        public String getShowTranslation() {
            return showTranslation;
        }

        public void setShowTranslation(String showTranslation) {
            this.showTranslation = showTranslation;
        }

        //showTranslation 为 "0" 时不显示翻译，其余情况显示
        public boolean isTranslationShow() {
            // A null value also counts as shown.
            return !TextUtils.equals(showTranslation, "0");
        }

        /**
         * Equality uses only pieceId; text, sound and coordinate are ignored.
         */
        @Override
        public boolean equals(Object o) {
            // Returns early for the same instance; the outcome matches the id comparison below,
            // which would also yield true.
            if (this == o) {
                return true;
            }
            if (!(o instanceof PiecesBean)) {
                return false;
            }
            // The instanceof test accepts subclasses, so a subclass piece with the same pieceId
            // also compares equal.
            return pieceId == ((PiecesBean) o).getPieceId();
        }

        @Override
        public int hashCode() {
            // Matches equals by returning the id itself. Changing pieceId through setPieceId while
            // the piece sits in a hash-based collection makes it unreachable there.
            return pieceId;
        }

        /**
         * A plain box of four doubles, all 0.0 until set. The setters accept any value, including
         * negative sizes, with no check that the box fits the page.
         */
        public static class CoordinateBean {
            private double x;
            private double y;
            private double width;
            private double height;

            public double getX() {
                return x;
            }

            public void setX(double x) {
                this.x = x;
            }

            public double getY() {
                return y;
            }

            public void setY(double y) {
                this.y = y;
            }

            public double getWidth() {
                return width;
            }

            public void setWidth(double width) {
                this.width = width;
            }

            public double getHeight() {
                return height;
            }

            public void setHeight(double height) {
                this.height = height;
            }
        }
    }
}

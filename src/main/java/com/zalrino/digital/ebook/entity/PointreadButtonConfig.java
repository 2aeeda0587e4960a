/*
 * Holds one hotspot's page rectangle with its sound and text data, plus a second set of derived
 * values filled in later through setters. The constructor fixes pieceId, the three sound
 * locations, the texts and the image URL, none of which have setters. resetPieceParams replaces
 * the rectangle and clears calculate, so code that checks isCalculate can tell that the real
 * values, multiple and offsets no longer match the rectangle. hasPlayed is a separate flag that no
 * other member reads or changes.
 */
package com.zalrino.digital.ebook.entity;

/**
 * One hotspot (piece) on a page. x, y, width and height are fractions of the page; the real*
 * values are pixels worked out for the zoom effect (PointreadImageUtils.setCropImg), together
 * with the zoom multiple and the offsets that centre the zoomed piece.
 */
public class PointreadButtonConfig {
    /**
     * Set only in the constructor; there is no setter.
     */
    private int pieceId;
    private double x;
    private double y;
    private double width;
    private double height;
    /**
     * Three separate sound locations are kept, and this class does not choose among them.
     */
    private String originSoundUrl;
    private String encryptSoundUrl;
    private String localSoundUrl;
    private String translation;
    private String original;
    private String imgUrl;

    /** true once the real* values, multiple and offsets have been worked out */
    private boolean calculate;
    /**
     * The real values and offsets default to 0, so reading them before they are set gives 0.
     */
    private double realX;
    private double realY;
    private double realWidth;
    private double realHeight;
    /**
     * Defaults to 1, unlike the other derived values, which default to 0.
     */
    private double mulriple = 1d;
    private double offsetX;
    private double offsetY;
    /**
     * False until setHasPlayed(true); resetPieceParams leaves it unchanged.
     */
    private boolean hasPlayed;

    public PointreadButtonConfig(int pieceId, double x, double y, double width, double height,
                                 String originSoundUrl, String encryptSoundUrl, String localSoundUrl,
                                 String translation, String original, String imgUrl) {
        this.pieceId = pieceId;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.originSoundUrl = originSoundUrl;
        this.encryptSoundUrl = encryptSoundUrl;
        this.localSoundUrl = localSoundUrl;
        this.translation = translation;
        this.original = original;
        this.imgUrl = imgUrl;
    }

    /**
     * Takes a new rectangle (fractions of the page) for the piece.
     */
    public void resetPieceParams(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        // Clears only the flag: the real values, multiple and offsets keep their old numbers until
        // a caller overwrites them.
        this.calculate = false;
    }

    public int getPieceId() {
        return pieceId;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public String getOriginSoundUrl() {
        return originSoundUrl;
    }

    public String getEncryptSoundUrl() {
        return encryptSoundUrl;
    }

    public String getLocalSoundUrl() {
        return localSoundUrl;
    }

    public String getTranslation() {
        return translation;
    }

    public String getOriginal() {
        return original;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean isCalculate() {
        return calculate;
    }

    /**
     * Computes nothing; the caller is expected to set it after writing the real values.
     */
    public void setCalculate(boolean calculate) {
        this.calculate = calculate;
    }

    public double getRealX() {
        return realX;
    }

    public void setRealX(double realX) {
        this.realX = realX;
    }

    public double getRealY() {
        return realY;
    }

    public void setRealY(double realY) {
        this.realY = realY;
    }

    public double getRealWidth() {
        return realWidth;
    }

    public void setRealWidth(double realWidth) {
        this.realWidth = realWidth;
    }

    public double getRealHeight() {
        return realHeight;
    }

    public void setRealHeight(double realHeight) {
        this.realHeight = realHeight;
    }

    public double getMulriple() {
        return mulriple;
    }

    public void setMulriple(double mulriple) {
        this.mulriple = mulriple;
    }

    public double getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(double offsetX) {
        this.offsetX = offsetX;
    }

    public double getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(double offsetY) {
        this.offsetY = offsetY;
    }

    public boolean isHasPlayed() {
        return hasPlayed;
    }

    public void setHasPlayed(boolean hasPlayed) {
        this.hasPlayed = hasPlayed;
    }
}

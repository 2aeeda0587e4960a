/*
 * Holds one button's id, size, centre point and sound path as a plain mutable object, with every
 * field at 0 or null until its setter runs.
 */
package com.zalrino.digital.ebook.entity;

/**
 * A button read from a page's XML description: its id (sort order), size, centre and sound file.
 */
public class PointreadDialogButtonConfig {
    private int id;
    private float width;
    private float height;
    /**
     * cX and cY are the centre, so an edge is half the size away; for example, cX 100 with width
     * 40 spans 80 to 120.
     */
    private float cX;
    private float cY;
    /**
     * Null until setSoundFilePath is called.
     */
    private String soundFilePath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getcX() {
        return cX;
    }

    public void setcX(float cX) {
        this.cX = cX;
    }

    public float getcY() {
        return cY;
    }

    public void setcY(float cY) {
        this.cY = cY;
    }

    public String getSoundFilePath() {
        return soundFilePath;
    }

    public void setSoundFilePath(String soundFilePath) {
        this.soundFilePath = soundFilePath;
    }
}

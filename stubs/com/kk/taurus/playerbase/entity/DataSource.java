// Stand-in for PlayerBase (com.kk.taurus.playerbase 3.4, not on Maven Central): covers, receiver group and a video view playing through android.media.MediaPlayer.
package com.kk.taurus.playerbase.entity;

import java.io.Serializable;

/**
 * What to play: a URL or path.
 */
public class DataSource implements Serializable {
    private String data;
    private int startPos;

    public DataSource() {
    }

    public DataSource(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getStartPos() {
        return startPos;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }
}

/*
 * Holds the settings for one point-read session: a mode number, a playback speed, translation and
 * hotspot switches, a list of repeat points with its own flag, and start and end icon bitmaps.
 * Both constructors start with the repeat flag off.
 */
package com.zalrino.digital.ebook.entity;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Package: com.zalrino.digital.ebook.entity
 * ClassName: PointreadModeConfig
 * Description: 点读模式配置信息
 */
public class PointreadModeConfig {
	private int mode;
	private float speed;
	private boolean translate;

	private boolean hotspot;

	/**
	 * Both constructors and setFuDuRange store a copy of the supplied list, so later changes to
	 * the caller's list are not seen; getFuDuRange returns the stored list itself.
	 */
	private List<PointreadRepeatPoint> fuDuRange = new ArrayList<PointreadRepeatPoint>();
	private boolean fuduFlag = false;
	private Bitmap startIcon;
	private Bitmap endIcon;

	public PointreadModeConfig() {
		mode = 0;
		speed = 1.0f;
		translate = false;
		fuduFlag = false;
		fuDuRange = new ArrayList<PointreadRepeatPoint>();
	}

	/**
	 * The list is copied with the ArrayList copy constructor, so a null list throws
	 * NullPointerException. Hotspot stays false and both icons stay null.
	 */
	public PointreadModeConfig(int mode, float speed, boolean translate, List<PointreadRepeatPoint> fudulist) {
		this.mode = mode;
		this.speed = speed;
		this.translate = translate;
		fuduFlag = false;
		fuDuRange = new ArrayList<PointreadRepeatPoint>(fudulist);
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public boolean isTranslate() {
		return translate;
	}

	public void setTranslate(boolean translate) {
		this.translate = translate;
	}

	public boolean isHotspot() {
		return hotspot;
	}

	public void setHotspot(boolean hotspot) {
		this.hotspot = hotspot;
	}

	public List<PointreadRepeatPoint> getFuDuRange() {
		return fuDuRange;
	}

	public void setFuDuRange(List<PointreadRepeatPoint> fuDuRange) {
		this.fuDuRange = new ArrayList<PointreadRepeatPoint>(fuDuRange);
	}

	public Bitmap getStartIcon() {
		return startIcon;
	}

	public void setStartIcon(Bitmap startIcon) {
		this.startIcon = startIcon;
	}

	public Bitmap getEndIcon() {
		return endIcon;
	}

	public void setEndIcon(Bitmap endIcon) {
		this.endIcon = endIcon;
	}

	public boolean isFuduFlag() {
		return fuduFlag;
	}

	public void setFuduFlag(boolean fuduFlag) {
		this.fuduFlag = fuduFlag;
	}

	@Override
	public String toString() {
		// Every field except hotspot appears in the output.
		return "DianDuModeConfig [mode=" + mode + ", speed=" + speed + ", translate=" + translate + ", fuDuRange=" + fuDuRange + ", fuduFlag=" + fuduFlag + ", startIcon=" + startIcon + ", endIcon=" + endIcon
				+ "]";
	}
}

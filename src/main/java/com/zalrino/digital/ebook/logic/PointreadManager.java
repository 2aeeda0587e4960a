/*
 * Process-wide singleton keeping the read-along configuration in memory: mode, speech speed,
 * translate flag, repeat range and start/end marker bitmaps. The configuration is created lazily
 * with defaults on the first getConfig, and each setter calls getConfig first so it never acts on
 * null. setFuDuPositon builds a repeat range of up to two points, ordered by page and then by
 * index, and tapping a set endpoint again removes it. clearConfig drops everything, so the next
 * getConfig rebuilds the defaults and decodes the bitmaps again.
 */
package com.zalrino.digital.ebook.logic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zalrino.digital.R;
import com.zalrino.digital.ebook.entity.PointreadModeConfig;
import com.zalrino.digital.ebook.entity.PointreadRepeatPoint;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class PointreadManager {

	/**
	 * 点读模式、语速、翻译的持久化标识
	 */

	public static final String DIANDU_MODE = "DIANDU_MODE";
	public static final String DIANDU_SPEED = "DIANDU_SPEED";
	public static final String DIANDU_TRANSLATE = "DIANDU_TRANSLATE";

	/**
	 * Mode values stored through setMode; MODE_NONE is the default.
	 */
	public static final int MODE_NONE = 0;
	public static final int MODE_DJ = 1;
	public static final int MODE_DY = 2;
	public static final int MODE_FD = 3;
	public static final int MODE_ZC = 4;
	public static final int MODE_BS = 5;

	private PointreadModeConfig dianDuModeConfig;

	/**
	 * 语速 最低 正常 最高
	 */
	public static final float SPEED_MIN = 0.8f;
	public static final float SPEED_NORMAL = 1.0f;
	public static final float SPEED_MAX = 1.2f;

	private static PointreadManager instance;
	private Context context;

	private PointreadManager(Context context) {
		// Keeping the application context rather than the caller's means the singleton holds no
		// reference to an Activity.
		this.context = context.getApplicationContext();
	}

	/**
	 * Only the first call's context is used; later calls ignore the argument.
	 */
	public static synchronized PointreadManager getInstance(Context context) {
		if (instance == null) {
			instance = new PointreadManager(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * 获取全局配置参数
	 *
	 */
	public PointreadModeConfig getConfig() {
		if (dianDuModeConfig == null) {
			dianDuModeConfig = new PointreadModeConfig();
			dianDuModeConfig.setMode(MODE_NONE);
			dianDuModeConfig.setSpeed(SPEED_NORMAL);
			dianDuModeConfig.setTranslate(false);
			// Marker icons are decoded from raw resources each time the configuration is rebuilt.
			setStartBitmap(R.drawable.pointread_icon_fudu_start_position,dianDuModeConfig);
			setEndBitmap(R.drawable.pointread_icon_fudu_end_position, dianDuModeConfig);
		}
		return dianDuModeConfig;
	}

	/**
	 * 清除配置参数信息
	 */
	public void clearConfig(){
		dianDuModeConfig = null;
	}

	private void setStartBitmap(int resId,final PointreadModeConfig dianDuModeConfig){
		try{
			InputStream ins = context.getResources().openRawResource(resId);
			// BitmapFactory.decodeStream returns null when the data cannot be decoded, and then
			// the icon is set to null.
			Bitmap bitmap = BitmapFactory.decodeStream(ins, null, null);
			dianDuModeConfig.setStartIcon(bitmap);
			ins.close();
		}catch(IOException ioe){
			ioe.printStackTrace();
		}
    }
	
	private void setEndBitmap(int resId,final PointreadModeConfig dianDuModeConfig){
		try{
			InputStream ins = context.getResources().openRawResource(resId);
			Bitmap bitmap = BitmapFactory.decodeStream(ins, null, null);
			dianDuModeConfig.setEndIcon(bitmap);
			ins.close();
		}catch(IOException ioe){
			ioe.printStackTrace();
		}
    }

	/**
	 * 设置点读模式
	 */
	public void setMode(int value) {
		getConfig();
		dianDuModeConfig.setMode(value);
	}

	/**
	 * 设置语速
	 */
	public void setSpeed(float speed) {
		getConfig();
		dianDuModeConfig.setSpeed(speed);
	}

	/**
	 * 设置是否翻译
	 */
	public void setTranslate(boolean value) {
		getConfig();
		dianDuModeConfig.setTranslate(value);
	}

	/**
	 * 设置复读位置
	 */
	public void setFuDuPositon(int page, int index) {
		getConfig();
		// Every call resets the repeat flag, including calls that change nothing.
		dianDuModeConfig.setFuduFlag(false);
		if (dianDuModeConfig.getFuDuRange() == null) {
			dianDuModeConfig.setFuDuRange(new ArrayList<PointreadRepeatPoint>());
			dianDuModeConfig.getFuDuRange().add(new PointreadRepeatPoint(page, index));
		} else if (dianDuModeConfig.getFuDuRange().size() == 0) {
			dianDuModeConfig.getFuDuRange().add(new PointreadRepeatPoint(page, index));
		} else if (dianDuModeConfig.getFuDuRange().size() == 1) {
			PointreadRepeatPoint point = dianDuModeConfig.getFuDuRange().get(0);
			// Keeps the two endpoints ordered; with [(3,5)], tapping (2,9) gives [(2,9),(3,5)],
			// tapping (3,7) gives [(3,5),(3,7)], and tapping (3,5) again adds nothing.
			if (page < point.getPage()) {
				dianDuModeConfig.getFuDuRange().add(0, new PointreadRepeatPoint(page, index));
			} else if (page == point.getPage()) {
				if (index < point.getIndex()) {
					dianDuModeConfig.getFuDuRange().add(0, new PointreadRepeatPoint(page, index));
				} else if (index > point.getIndex()) {
					dianDuModeConfig.getFuDuRange().add(new PointreadRepeatPoint(page, index));
				}
			} else {
				dianDuModeConfig.getFuDuRange().add(new PointreadRepeatPoint(page, index));
			}
		} else if (dianDuModeConfig.getFuDuRange().size() == 2) {
			// With a full range, a point equal (by PointreadRepeatPoint.equals) to an endpoint is
			// removed, leaving one endpoint; any other point is ignored.
			int indexof = dianDuModeConfig.getFuDuRange().indexOf(new PointreadRepeatPoint(page, index));
			if (indexof >= 0) {
				dianDuModeConfig.getFuDuRange().remove(indexof);
			}
		}
	}

	/**
	 * 清空复读区间
	 */
	public void clearFuDuPosition() {
		getConfig();
		if (dianDuModeConfig.getFuDuRange() != null) {
			// The list is emptied but kept, so the next setFuDuPositon takes the size-0 branch.
			dianDuModeConfig.getFuDuRange().clear();
		}
	}

}

package com.zalrino.digital.ebook.ui;

import com.zalrino.digital.ebook.PointreadPageWidget;

/**
 * 点读界面视图功能接口
 */
public interface PointreadView {

    /** 退出Activity */
    void onKeyBack();

    /** 按游戏模式播放连续点读 **/
    void playModes(boolean isContinue);

    /** 关闭当前正在播放的内容 **/
    void stopCurrent();

    /** 重置为原始界面 */
    void resetPage();

    /** 获取控件实体类 */
    PointreadPageWidget pageWidght();

    /** 获取一级目录 名称索引*/
    int getStairIndex();

    /** 获取二级目录 名称索引 */
    int getSecondaryIndex();

    /** 点击图片目录事件 */
    void catalogueImgOnItemClick(int position);

    /**
     * 播放翻译音效
     *
     * @param isChecked true:播放  false:不播放
     */
    void translateOnCheckedChanged(boolean isChecked);

    /**
     * 播放热点提示音效
     *
     * @param isChecked true:播放  false:不播放
     */
    void hotspotOnCheckedChanged(boolean isChecked);

    /**
     * 点击列表选中触发
     *
     * @param position
     */
    void catalogueImgOnItemSelected(int position);

    /**
     * 目录列表 一级点击监听
     *
     * @param position 一级点击位置
     * @return true: 点击有效  false: 点击无效
     */
    boolean clickCatalogueGroup(int position);

    /**
     * 目录列表 二级点击监听
     *
     * @param position1 一级点击位置
     * @param position2 二级点击位置
     * @return true: 点击有效  false: 点击无效
     */
    boolean clickCatalogueChild(int position1, int position2);
}

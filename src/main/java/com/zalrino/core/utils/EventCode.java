/*
 * Declares integer codes that tag events passed between parts of the app: payment, media player
 * state and control, e-book audio and catalogue changes, customer service, and the steps of
 * first-use guides. The class holds only public static final int constants and no logic. Each
 * constant is a compile-time value, so it is copied into any class that reads it, and changing a
 * number requires recompiling those classes too. The values are 1015 and the range 1055 to 1112,
 * and they are declared out of numeric order.
 */
package com.zalrino.core.utils;

/**
 * Every value in the class is distinct. The numbers are scattered: 1095 follows 1103, and 1096 and
 * the 1091 to 1094 block appear further down. A new code must therefore be checked against the
 * whole list, not only the neighbouring lines.
 */
public class EventCode {

    /**
     * 订单支付成功
     */
    public static final int EVENT_ORDER_PAY_SUCCESS = 1015;

    /**
     * 导流需要开启存储权限标识
     */
    public static final int EVENT_DRAINAGE_NEED_STORAGE_PERMISSION = 1097;

    /**
     * 关闭音频播放服务
     */
    public static final int EVENT_MEDIA_STOP_MEDIA_SERVICE = 1098;

    /**
     * 网页加载完成标识
     */
    public static final int EVENT_WEBVIEW_LOAD_FINISHED = 1099;

    /**
     * 播放器状态 准备播放
     */
    public static final int EVENT_MEDIA_STATE_ONPREPARED = 1100;

    /**
     * 播放器状态 播放进度改变
     */
    public static final int EVENT_MEDIA_STATE_ONPROGRESS = 1101;

    /**
     * 播放器状态 seekTo播放进度
     */
    public static final int EVENT_MEDIA_STATE_ONSEEK = 1102;

    /**
     * 播放器状态 关闭计时器
     */
    public static final int EVENT_MEDIA_STATE_CLOSE_TIMER = 1103;

    /**
     * 播放器状态 正在播放
     */
    public static final int EVENT_MEDIA_STATE_ONPLAY = 1095;

    /**
     * 播放器暂停
     */
    public static final int EVENT_EBOOK_AUDIO_PAUSE = 1104;

    /**
     * 播放器重新播放
     */
    public static final int EVENT_EBOOK_AUDIO_RESTART = 1105;

    /**
     * 书籍目录抽屉状态
     */
    public static final int EVENT_BOOK_CATALOGUE_DRAWER = 1106;

    /**
     * 书籍目录改变
     */
    public static final int EVENT_BOOK_CATALOGUE_CHANGE = 1107;

    /**
     * Value 1108 lies between the catalogue-change code 1107 and the audio-start code 1109, and no
     * other constant here uses it.
     */
    public static final int EVENT_UNIT_TEST_LIST_CHANGE = 1108;

    /**
     * 微课或指读开始播放
     */
    public static final int EVENT_EBOOK_AUDIO_PLAY_START = 1109;

    /**
     * 微课或指读停止播放
     */
    public static final int EVENT_EBOOK_AUDIO_STOP = 1110;

    /**
     * ebook 音频播放完成
     */
    public static final int EVENT_EBOOK_AUDIO_PLAY_COMPLETE = 1111;

    /**
     * 激活电子书成功
     */
    public static final int EVENT_ACTIVE_BOOK_SUCCESS = 1112;


    /**
     * 显示客服事件通信
     */
    public static final int EVENT_SHOW_CUSTOMER_SERVICE = 1096;


    /**
     * 播放控制 播放
     */
    public static final int EVENT_MEDIA_PLAY = 1092;

    /**
     * 播放控制 停止
     */
    public static final int EVENT_MEDIA_STOP = 1094;

    /**
     * 播放控制 暂停
     */
    public static final int EVENT_MEDIA_PUASE = 1093;

    /**
     * 播放器 播放完成 或者 播放错误
     */
    public static final int EVENT_MEDIA_ON_COMPLETE_OR_ERROR = 1091;

    /**
     * Value 1070 directly follows the guide block 1055 to 1069, but it is declared apart from that
     * block, above the e-book section divider.
     */
    public static final int EVENT_USER_LOGIN_OUT = 1070;

    /* ----------------------------------------- 电子书 --------------------------------------- */

    /**
     * 电子书 热点高亮新手引导
     */
    public static final int EVENT_EBOOK_GUIDE_HOTPOT = 1055;

    /**
     * 电子书 设置新手引导
     */
    public static final int EVENT_EBOOK_GUIDE_SETTING = 1056;

    /**
     * 电子书 倍速新手引导
     */
    public static final int EVENT_EBOOK_GUIDE_AUDIO_SPEED = 1057;

    /**
     * 电子书 翻译新手引导
     */
    public static final int EVENT_EBOOK_GUIDE_TRANSLATE = 1058;

    /**
     * 电子书 翻译Display新手引导
     */
    public static final int EVENT_EBOOK_GUIDE_TRANSLATE_DISPLAY = 1059;

    /**
     * 电子书浮层新手引导
     */
    public static final int EVENT_EBOOK_GUIDE_MASK = 1060;

    /**
     * 说说看练习 点击其他选项关闭字幕
     */
    public static final int EVENT_SAYSAYLOOK_GUIDE_CLICK_SUB = 1061;

    /**
     * 移到电子书中音频手指新手引导高亮
     */
    public static final int EVENT_YXEBOOK_GUIDE_HOTPOT = 1062;

    /**
     * 移到电子书中音频手指新手引导设置
     */
    public static final int EVENT_YXEBOOK_GUIDE_SETTING = 1063;

    /**
     * 移到电子书中音频手指新手引导倍速
     */
    public static final int EVENT_YXEBOOK_GUIDE_AUDIO_SPEED = 1064;

    /**
     * 移到电子书中音频手指新手引导播放模式
     */
    public static final int EVENT_YXEBOOK_GUIDE_PLAY_MODE = 1065;

    /**
     * 移到电子书中音频手指新手引导播放
     */
    public static final int EVENT_YXEBOOK_GUIDE_PLAYING = 1066;

    /**
     * 移到电子书中音频手指新手引导设置tv焦点
     */
    public static final int EVENT_YXEBOOK_GUIDE_SETTING_FOCUS = 1067;

    /**
     * 移到电子书中音频手指新手引导点击其余地方
     */
    public static final int EVENT_YXEBOOK_GUIDE_MASK = 1068;

    /**
     * 说说看 关闭子页面
     */
    public static final int EVENT_SAYSAYLOOK_GUIDE_FINISH_SUB_PAGE = 1069;


}

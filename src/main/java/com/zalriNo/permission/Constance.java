/*
 * Holds request codes, permission groups and Chinese rationale strings used when asking for
 * permissions. A request code lets a result be matched back to the request that produced it.
 */
package com.zalriNo.permission;

import android.Manifest;

/**
 * Constance
 * 定义文件
 *
 */
public final class Constance {
    /**
     * 请求拍照权限 code.
     */
    public static final int CAMERA_PERMISSION_CODE = 111;
    /**
     * Activity request codes for camera and gallery results; they differ from the permission codes
     * 110 and 111, so results can be told apart.
     */
    public static final int PICTURE_CODE = 10;
    public static final int GALLERY_CODE = 11;

    /**
     * 请求写文件权限 code.
     */
    public static final int WRITE_PERMISSION_CODE = 110;
    /**
     * 拍照权限
     */
    public static final String[] PERMS_CAMERA = {Manifest.permission.CAMERA};
    /**
     * 读写文件权限
     */
    public static final String[] PERMS_READ_WRITE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    public static final String WRITE_PERMISSION_TIP = "为了正常使用扫码功能，请允许拍照权限!";
    public static final String WRITE_PERMISSION_TITLE = "为方便上教英语为您下载学习资源，使用前请允许访问存储权限!";

}

package com.ixdador.centuryedcation.bean

/**
 *隐私协议
 *version:最新版本号
 *isShow:是否展示：
 *  显示：
 *       1：最新版本号和上次本地存储版本号不一致 ||
 *       2:上次本地存储版本号文件不存在 ||
 *       3：上次本地存储的操作不是 Accept
 *   不显示：其他
 * */
data class PrivacyPolicyInfo(val isShow: Boolean, val version: String?)

/*
 * Holds the store id and the key strings for user, device and policy-agreement entries.
 */
package com.ixdador.centuryedcation.utils

internal object CacheConst {

    /**
     * Store id that KVHelper in this package passes to MMKVOwner.
     */
    const val MMAP_ID = "century_edcation"

    const val USER_ROLE = "user_role"
    const val USER_PHONE_NUMBER = "user_phone_number"

    const val DEVICE_ID = "device_id"
    const val DEVICE_MODEL = "device_model"

    // 青少年协议
    const val TEENAGERS_POLICY_AGREE = "teenagers_policy_agree"
    const val PRIVACY_POLICY_VERSION = "privacy_policy_version"

    // 微信小程序协议
    const val APP_AGREEMENT_WECHAT_PROGRAM = "app_agreement_wechat_program"

}

package com.ixdador.centuryedcation.bean

/**
 * A missing field falls back to 0, meaning no, and token falls back to an empty string.
 */
data class LoginInfo(
    val token: String? = "",
    val isFeedBack: Int = 0, // 是否填写反馈 0=否
    val isBind: Int = 0, // 是否绑定手机 0=否
    val isNewUser: Int = 0 // 是否新用户0=否
)

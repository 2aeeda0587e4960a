package com.ixdador.centuryedcation.bean

/**
 * Pairs each activation outcome with a numeric state and a message. NONE has state 0 and an empty
 * message.
 */
enum class ActiveResultType(val state: Int, val msg: String) {
    NONE(0, ""),
    Success(1, "激活成功"),
    Error(2, "激活码错误")
}

/*
 * Server code that, together with the success flag, marks a request as successful.
 */
package com.ixdador.centuryedcation.common

// 返回码
object ResponseCode {
    const val CODE_SUCCESS = 200
}

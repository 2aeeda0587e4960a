/*
 * Holds 200, the status code onResponseSuccess requires for success.
 */
package com.zalrino.digital.net

object ResponseCode {
    const val CODE_SUCCESS = 200
}

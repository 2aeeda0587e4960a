/*
 * Wraps one response result; data is typed Any?, so callers must cast it themselves.
 */
package com.ixdador.centuryedcation.bean

data class ResponseEntity(val success: Boolean, val code: Int, val message: String?, val data: Any?)

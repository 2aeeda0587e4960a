/*
 * Holds an activation code with the resource ids it covers, and is Serializable so it can be put
 * into a Bundle or Intent.
 */
package com.ixdador.centuryedcation.bean

import java.io.Serializable

data class ActivateResourceInfo(
    val code: String?,
    val resources: List<Int>?
): Serializable

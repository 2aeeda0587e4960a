/*
 * Carries a training material's id, name and url, and is Serializable so instances can pass
 * through Java serialization.
 */
package com.ixdador.centuryedcation.bean

import java.io.Serializable

data class TrainingMaterialInfo(
    val id: Int,
    val name: String?,
    val url: String?
) : Serializable

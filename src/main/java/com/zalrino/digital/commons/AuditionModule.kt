/*
 * Carries nullable encrypted and origin audio URLs and an integer duration.
 */
package com.zalrino.digital.commons

data class AuditionModule(
        val audioEncryptUrl: String?,
        val audioOriginUrl: String?,
        val duration: Int
)

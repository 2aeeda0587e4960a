/*
 * Wraps the optional list of audio catalogues inside a response.
 */
package com.zalrino.digital.commons

data class WalkmanResponseInnerData(
    /**
     * 目录列表
     */
    val catalogues: List<AudioCatalogueInfo>?
)

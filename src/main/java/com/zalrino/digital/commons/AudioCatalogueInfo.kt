/*
 * Recursive catalogue node: children reuse this type to form a tree, and auditionModule may carry
 * audio.
 */
package com.zalrino.digital.commons

data class AudioCatalogueInfo(
        val auditionModule: AuditionModule?,
        val catalogueId: Int,
        val children: List<AudioCatalogueInfo>?,
        val coverImgUrl: String?,
        val parentId: Int,
        val title: String?
)

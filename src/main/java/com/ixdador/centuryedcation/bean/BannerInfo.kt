package com.ixdador.centuryedcation.bean

/**
 * Holds a banner's cover image reference and its target url. Both can be null.
 */
data class BannerInfo(
    val cover: String?,
    val url: String?
)

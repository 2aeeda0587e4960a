package com.zalrino.digital.ebook.entity

/**
 * 点读数据summary
 */
data class EbookResourceInfo(

    val catalogs: List<PointreadMODCatalogueInfor>?,
    val pages: List<PointreadPage>?
)

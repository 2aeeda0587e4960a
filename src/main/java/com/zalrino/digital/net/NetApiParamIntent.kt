package com.zalrino.digital.net

/**
 * 事件定义
 */
sealed class NetApiParamIntent {
    /**
     *对应绘本资源事件
     */
    data class GetEbookResource(
        val bookId: Int = 0,
        val success: Boolean = false,
        val msg: String? = ""
    ) : NetApiParamIntent()

    /**
     *对应随身听资源事件
     */
    data class GetWalkmanResource(
        val bookId: Int = 0,
        val success: Boolean = false,
        val msg: String? = ""
    ) : NetApiParamIntent()

    /**
     *对应动画资源事件
     */
    data class GetAnimationResource(
        val bookId: Int = 0,
        val success: Boolean = false,
        val msg: String? = ""
    ) : NetApiParamIntent()

    /**
     *对应课件资源事件
     */
    data class GetCoursewareResource(
        val bookId: Int = 0,
        val success: Boolean = false,
        val msg: String? = ""
    ) : NetApiParamIntent()
}

package com.ixdador.centuryedcation.bean

/**
 *配套资源 活动状态
 * ※ 资源 ：视频课堂、图示解说、闯关练习、试卷大全、课程点拨、单元素养里都是一样的，不去关联年级和教材版本，用户在激活指定ID后，用户全部关联的主账号拥有标识ID的内容权限，直到到期时间
 * ※ 活动状态 ：和年级以及版本关联，用户进入活动页面，点击ID资源激活按钮都可以激活当前ID资源，无论登录账号是谁，也无论明确年级或版本，只要用户在到期日期内，拥有所有激活
 * 0:未激活，1：激活部分，2:激活全部
 * */
enum class MatingResActiveState(val state: Int) {
    /**
     * Compare by state, which holds the listed 0/1/2 values.
     */
    NONE(0), SOME(1), ALL(2)
}

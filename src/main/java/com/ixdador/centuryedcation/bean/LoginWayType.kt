package com.ixdador.centuryedcation.bean

/**
 * 登录方式
 * (type说明：登录方式 0 手机号登录 1 账号密码登录 2 第三方登录)
 * */
enum class LoginWayType(val id: Int) {
    /**
     * Ids are the login type values 0/1/2 listed above and match declaration order.
     */
    PhoneCode(0), Acount(1), ThirdParty(2)
}

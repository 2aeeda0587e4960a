package com.zalrino.digital.commons

/*
 * 调用后台加密方式
 **/
enum class RequestFunWay(val value:String) {
    /**
     * 默认方式
     * **/
    DEFAULT("0"),

    /**
     * 加密方式
     * **/
    ENCRIPT("1")

}

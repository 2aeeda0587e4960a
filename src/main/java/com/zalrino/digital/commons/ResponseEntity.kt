package com.zalrino.digital.commons

/**
 * @Description :通用数据类
 * **/
data class ResponseEntity(val success:Boolean, val code:Int, val message:String?, val data:Any?)

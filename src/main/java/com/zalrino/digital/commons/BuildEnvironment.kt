/*
 * Lists two build targets, each mapped to a lower-camel string value.
 */
package com.zalrino.digital.commons

/**
 * @Description :构建环境
 * **/
enum class BuildEnvironment(val value:String) {
    ToTest("toTest"),ToMarket("toMarket")
}

/*
 * Two build targets, each carrying a string value.
 */
package com.ixdador.centuryedcation.bean

enum class BuildEnvironment(val value: String) {
    ToTest("toTest"), ToMarket("toMarket")
}

/*
 * Tags each request mode with a string code, held in value, rather than an integer.
 */
package com.ixdador.centuryedcation.bean

enum class RequestFunWay(val value: String){
    DEFAULT("0"),
    ENCRIPT("1")
}

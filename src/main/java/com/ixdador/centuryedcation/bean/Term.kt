/*
 * Pairs each term choice with an id and a description, with All taking id 0.
 */
package com.ixdador.centuryedcation.bean

enum class Term(val id: Int, val description: String) {

    All(0, "全部学期"),

    LastTerm(1, "上学期"),

    NextTerm(2, "下学期")
}

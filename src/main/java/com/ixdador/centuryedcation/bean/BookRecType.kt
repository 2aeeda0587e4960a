/*
 * Maps six recommendation kinds to the recId values 1 through 6.
 */
package com.ixdador.centuryedcation.bean

enum class BookRecType(val recId: Int) {
    RecId1(1),
    RecId2(2),
    RecId3(3),
    RecId4(4),
    RecId5(5),
    RecId6(6)
}

/*
 * Maps each purchase kind to the integer code held in its type field.
 */
package com.ixdador.centuryedcation.bean

enum class PurchaseType(val type: Int) {
    Book(1),
    Course(2),
    EBook(3),
    DiditalBook(4)
}

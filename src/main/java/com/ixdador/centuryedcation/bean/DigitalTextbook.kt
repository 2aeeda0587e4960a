/*
 * Describes a purchasable digital textbook with its price, modules and validity period. It is
 * Serializable so it can be written by Java serialization.
 */
package com.ixdador.centuryedcation.bean

import com.zalrino.digital.ebook.entity.ModuleFreeInfo
import java.io.Serializable

data class DigitalTextbook(
    val bookId: Int,
    val editionId: Int,
    val id: Int,
    val price: Int,
    val resourceId: Int,
    val resourceIntro: String?,
    val resourceValidityPeriod: Int,
    val modules: List<ModuleFreeInfo>?,
): Serializable {

    /**
     * Any period of 9999 or more shows the fixed label "永久". Other periods show the month count
     * with a suffix, so 12 gives "12个月".
     */
    fun getValidityPeriodStr():String {
        return if (resourceValidityPeriod>=9999){
            "永久"
        }else{
            "${resourceValidityPeriod}个月"
        }
    }
}

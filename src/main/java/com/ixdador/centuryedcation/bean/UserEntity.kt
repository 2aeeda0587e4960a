/*
 * Holds a user's profile, with a default on every field so that a partial or empty payload still
 * builds an object, and derives two display strings by passing phone through hideMiddleDigits.
 */
package com.ixdador.centuryedcation.bean

import android.text.TextUtils
import com.ixdador.centuryedcation.utils.hideMiddleDigits
import com.zalrino.core.entities.UserRole

data class UserEntity(
    val account: String? = "",
    val avatar: String? = "",
    val isFeedBack: Int = 0,
    val phone: String? = "",
    val qq: String? = "",
    val userId: Int = 0,
    val userName: String? = "",
    val wx: String? = "",
    val role: Int = UserRole.Default.id
){
    /**
     * 有手机号时返回隐藏中间位的手机号，否则返回用户 id
     */
    val userLabel:String
        get(){
            return if(!TextUtils.isEmpty(phone)){
                // The !! cannot throw here, because TextUtils.isEmpty returns true for null, so
                // this branch only sees a non-null phone.
                hideMiddleDigits(phone!!)
            }else{
                // Falls back to the id only when it is positive, so the default userId of 0 gives
                // an empty label.
                if(userId > 0) "$userId" else ""
            }
        }

    /**
     * Unlike userLabel, this gives an empty string instead of the id when phone is null or empty.
     */
    val phoneText:String
        get(){
            return if(!TextUtils.isEmpty(phone)){
                hideMiddleDigits(phone!!)
            }else{
                ""
            }
        }
}

/*
 * Supplies Gson with the full generic type needed to deserialize JSON into an ActiveBookInfo bean.
 */
package com.ixdador.centuryedcation.utils

import com.google.gson.reflect.TypeToken
import com.ixdador.centuryedcation.bean.ActiveBookInfo

class ActiveBookInfoTypeToken : TypeToken<ActiveBookInfo>() {

}

package com.ixdador.centuryedcation.bean

/**
 * Holds app-wide constants. PermanentTerm is a sentinel term number shared by callers.
 */
object AppCommonConsts {
    //    永久学期
    const val PermanentTerm = 9999
}

/*
 * Declares a store object bound to the id CacheConst.MMAP_ID through MMKVOwner.
 */
package com.ixdador.centuryedcation.utils

import com.zalrino.core.utils.MMKVOwner

object KVHelper : MMKVOwner(CacheConst.MMAP_ID)

/*
 * A single shared object for reading and writing the MMKV store named by MMKVOwner.MMAP_ID.
 */
package com.zalrino.core.utils

object KVHelper : MMKVOwner(MMKVOwner.MMAP_ID)

/*
 * Lazily creates one instance from a creator lambda, using a lock-free fast path and a second
 * check inside the lock.
 */
package com.zalrino.core.player

open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            //再次检查 在抢夺锁的时候 有可能 外层判断并发执行不为空了
            val again = instance
            if (again != null) {
                again
            } else {
                // Only the first caller's argument is used and later arguments are ignored;
                // clearing creator lets the lambda and what it captured be collected.
                val created = creator!!(arg)
                instance = created
                creator = null
                created
            }
        }
    }
}

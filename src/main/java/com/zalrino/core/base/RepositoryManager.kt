/*
 * Caches one Model instance per class and reuses it on later requests; the map is created on first
 * use.
 */
package com.zalrino.core.base

import androidx.collection.ArrayMap

/**
 * Model仓库的管理类，按类型缓存Model实例
 */
object RepositoryManager {

    private lateinit var mRepoMap: ArrayMap<Class<out BaseModel>, BaseModel>

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun <M : BaseModel> getRepo(clz: Class<out M>): M {
        var model: BaseModel?
        if (!::mRepoMap.isInitialized) {
            mRepoMap = ArrayMap<Class<out BaseModel>, BaseModel>()
        }
        model = mRepoMap[clz]
        // On a miss, the model is built with the class's no-arg constructor, and construction
        // failures escape as the declared exceptions.
        if (model == null) {
            //缓存中没有时通过反射创建并缓存
            val created: BaseModel = clz.newInstance()
            model = created
            mRepoMap.put(clz, created)
        }
        return model as M
    }

}

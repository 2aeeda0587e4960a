/*
 * On construction, takes the first generic argument of the runtime class's direct superclass and
 * injects that class's cached Model into mModel.
 */
package com.zalrino.core.base

import java.lang.reflect.ParameterizedType

/**
 * ViewModel的管理类，拥有IViewModel的所有功能，并根据泛型参数自动获取对应的Model仓库
 */
open class Requester<M : BaseModel, E>() : MviDispatcher<E>(), IViewModel {

    //申明仓库
    protected lateinit var mModel: M

    init {
        //获取对应的model层类对象的类型
        val modelType: Class<*>?
        val genericSuperClass = javaClass.genericSuperclass
        modelType = if (genericSuperClass is ParameterizedType) {
            genericSuperClass.actualTypeArguments[0].let {
                when (it) {
                    is Class<*> -> it
                    else -> null
                }
            }
        } else null
        // For example, `class LoginVm : Requester<LoginModel, E>()` gets LoginModel. A subclass of
        // LoginVm, or BaseModel as the argument, leaves mModel uninitialized, and reading it then
        // throws.
        if (modelType != null && modelType != BaseModel::class.java) {
            mModel = RepositoryManager.getRepo(modelType as Class<out M>)
        }
    }

}

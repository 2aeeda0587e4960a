package com.zalrino.core.base

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * ViewModel的生命周期观察接口
 */
interface IViewModel : DefaultLifecycleObserver

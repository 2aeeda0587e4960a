package com.zalrino.core.base

import androidx.lifecycle.ViewModel

/**
 * State的管理主类
 */
open class StateHolder : ViewModel()

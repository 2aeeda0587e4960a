package com.zalrino.core.base

/**
 * Model的基类
 */
abstract class BaseModel

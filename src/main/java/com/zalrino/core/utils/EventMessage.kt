package com.zalrino.core.utils

/**
 * The one event class of the app, core and digital modules (EventBus matches subscribers by class):
 * a code and an optional payload.
 */
class EventMessage<T> @JvmOverloads constructor(val code: Int, val data: T? = null) {
    override fun toString(): String = "EventMessage(code=$code, data=$data)"
}

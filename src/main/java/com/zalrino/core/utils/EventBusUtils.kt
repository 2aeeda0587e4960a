package com.zalrino.core.utils

import org.greenrobot.eventbus.EventBus

/**
 * The default EventBus. Registering an already registered subscriber, or unregistering one that
 * is not registered, does nothing.
 */
object EventBusUtils {

    @JvmStatic
    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    @JvmStatic
    fun unregister(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    @JvmStatic
    fun post(event: EventMessage<Any>) {
        EventBus.getDefault().post(event)
    }

    @JvmStatic
    fun postSticky(event: EventMessage<Any>) {
        EventBus.getDefault().postSticky(event)
    }
}

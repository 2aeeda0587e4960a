/*
 * An open subclass of MviDispatcher with no members, sharing its type parameter E.
 */
package com.zalrino.core.base

open class PageMessenger<E>() : MviDispatcher<E>()

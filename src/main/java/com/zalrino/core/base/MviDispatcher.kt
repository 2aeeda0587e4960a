package com.zalrino.core.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The MVI loop of a page: the page sends intents with [input], [onHandle] works them out (in the
 * ViewModel's scope) and hands results to [sendResult], and the page's [output] observer gets
 * each result while the page is at least started.
 */
open class MviDispatcher<E> : ViewModel() {

    private val results = MutableSharedFlow<E>(extraBufferCapacity = 64)

    /**
     * Observes the results for an activity (or any lifecycle owner).
     */
    fun output(owner: LifecycleOwner, observer: (E) -> Unit) {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                results.collect { observer(it) }
            }
        }
    }

    /**
     * Observes the results for a fragment, as long as its view lives.
     */
    fun output(fragment: Fragment, observer: (E) -> Unit) {
        output(fragment.viewLifecycleOwner, observer)
    }

    /**
     * Sends an intent from the page to [onHandle].
     */
    fun input(event: E) {
        viewModelScope.launch { onHandle(event) }
    }

    /**
     * Works out an intent; the subclass sends the result with [sendResult].
     */
    open suspend fun onHandle(event: E) {}

    /**
     * Hands a result to the page's observers.
     */
    suspend fun sendResult(event: E) {
        results.emit(event)
    }
}

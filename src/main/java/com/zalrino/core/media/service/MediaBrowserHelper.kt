/*
 * Keeps a screen connected to the given MediaBrowserServiceCompat. onStart builds and connects one
 * MediaBrowserCompat; connectionCallback then builds a MediaControllerCompat from its session
 * token and subscribes to the browser root. controllerCallback passes every metadata and
 * playback-state change on to the callbacks in callbackList. onStop, a suspended connection or a
 * destroyed session clear the listeners' playback state through resetState and call the
 * onDisconnected hook, which subclasses override along with onConnected and onChildrenLoaded.
 */
package com.zalrino.core.media.service

import android.content.ComponentName
import android.content.Context
import android.os.RemoteException
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import com.zalrino.core.utils.logDebug
import com.zalrino.core.utils.logError

/**
 * Connects to a MediaBrowserService (onStart/onStop), makes a MediaController once connected and
 * passes its callbacks on to the registered ones.
 */
open class MediaBrowserHelper(
    private val context: Context,
    private val serviceClass: Class<out MediaBrowserServiceCompat>
) {
    private val callbackList = mutableListOf<MediaControllerCompat.Callback>()
    private var mediaBrowser: MediaBrowserCompat? = null

    var mediaController: MediaControllerCompat? = null
        private set

    private val connectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            // A callback that arrives after onStop has dropped the browser is ignored.
            val browser = mediaBrowser ?: return
            try {
                val controller = MediaControllerCompat(context, browser.sessionToken)
                controller.registerCallback(controllerCallback)
                mediaController = controller
                // Pushes the controller's present metadata and state to the listeners at once,
                // because the registered callback reports only later changes.
                controllerCallback.onMetadataChanged(controller.metadata)
                controllerCallback.onPlaybackStateChanged(controller.playbackState)
                onConnected(controller)
            } catch (e: RemoteException) {
                logError(TAG, "onConnected: ${e.message}")
            }
            // Runs even when building the controller failed, so the children still load.
            browser.subscribe(browser.root, subscriptionCallback)
        }

        override fun onConnectionSuspended() {
            resetState()
        }

        override fun onConnectionFailed() {
            logError(TAG, "connection to $serviceClass failed")
        }
    }

    private val subscriptionCallback = object : MediaBrowserCompat.SubscriptionCallback() {
        override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) {
            this@MediaBrowserHelper.onChildrenLoaded(parentId, children)
        }
    }

    private val controllerCallback = object : MediaControllerCompat.Callback() {
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            callbackList.forEach { it.onMetadataChanged(metadata) }
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            callbackList.forEach { it.onPlaybackStateChanged(state) }
        }

        override fun onSessionDestroyed() {
            resetState()
            onPlaybackStateChanged(null)
        }
    }

    fun onStart() {
        // Repeated onStart calls while a browser exists reuse it instead of connecting again.
        if (mediaBrowser == null) {
            mediaBrowser = MediaBrowserCompat(context, ComponentName(context, serviceClass), connectionCallback, null)
                .also { it.connect() }
        }
        logDebug(TAG, "onStart: connecting to $serviceClass")
    }

    fun onStop() {
        // Unregistering first keeps late controller events from reaching the listeners after the
        // reset below.
        mediaController?.unregisterCallback(controllerCallback)
        mediaController = null
        mediaBrowser?.disconnect()
        mediaBrowser = null
        resetState()
    }

    protected open fun onConnected(mediaController: MediaControllerCompat) {}

    open fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) {}

    protected open fun onDisconnected() {}

    fun getTransportControls(): MediaControllerCompat.TransportControls? = mediaController?.transportControls

    fun registerCallback(callback: MediaControllerCompat.Callback) {
        // Duplicates are not filtered, so a callback added twice receives each event twice.
        callbackList.add(callback)
        // A late registrant gets the current metadata and state at once; null values are skipped
        // here, unlike in onConnected.
        mediaController?.let {
            it.metadata?.let { metadata -> callback.onMetadataChanged(metadata) }
            it.playbackState?.let { state -> callback.onPlaybackStateChanged(state) }
        }
    }

    private fun resetState() {
        callbackList.forEach { it.onPlaybackStateChanged(null) }
        onDisconnected()
    }

    companion object {
        private const val TAG = "MediaBrowserHelper"
    }
}

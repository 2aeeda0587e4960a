package com.zalrino.digital.utils

import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import com.zalrino.core.media.service.ExtMediaBrowserService
import com.zalrino.core.media.service.MediaBrowserHelper

/**
 * Helper class for managing a connection to a MediaBrowserService that plays media files (in our
 * case, an instance of [ExtMediaBrowserService]).
 */
open class MediaBrowserConnection(context: Context) : MediaBrowserHelper(context, ExtMediaBrowserService::class.java) {


    /**
     * Does nothing while mediaController is null. Loaded items are appended after anything already
     * queued, and nothing is removed here. Playback is only prepared, not started.
     */
    override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) {
        super.onChildrenLoaded(parentId, children)
        mediaController?.run {
            // Add each loaded media item to the queue.
            for (mediaItem in children) {
                addQueueItem(mediaItem.description)
            }

            // Prepare playback without playing.
            transportControls.prepare()
        }
    }

}

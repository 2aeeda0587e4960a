package com.zalrino.core.media.service

import android.content.Context
import com.zalrino.core.media.ExoMediaPlayer
import com.zalrino.core.player.SingletonHolder

/**
 * Holds the one audio player of the media service; release() drops it, so the next getPlayer()
 * makes a new one.
 */
class AudioPlayerManager private constructor(private val context: Context) {

    private var player: ExoMediaPlayer? = null

    fun getPlayer(): ExoMediaPlayer {
        return player ?: ExoMediaPlayer(context).also { player = it }
    }

    fun release() {
        player?.release()
        player = null
    }

    companion object :
        SingletonHolder<AudioPlayerManager, Context>({ AudioPlayerManager(it.applicationContext) })
}

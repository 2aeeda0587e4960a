package com.zalrino.core.media.service

/**
 * Playback position and duration in ms.
 */
data class ProgressData(val progress: Long, val total: Long)

// Stand-in for ExoMedia 4 (com.devbrackets.android:exomedia 4.x, not on Maven Central): AudioPlayer and what it needs, playing through android.media.MediaPlayer.
package com.devbrackets.android.exomedia.listener;

public interface OnCompletionListener {
    void onCompletion();
}

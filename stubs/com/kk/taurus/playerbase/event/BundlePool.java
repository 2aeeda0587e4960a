// Stand-in for PlayerBase (com.kk.taurus.playerbase 3.4, not on Maven Central): covers, receiver group and a video view playing through android.media.MediaPlayer.
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

/**
 * Bundles for events: a fresh, empty one each time.
 */
public class BundlePool {
    public static Bundle obtain() {
        return new Bundle();
    }
}

// Stand-in for PlayerBase (com.kk.taurus.playerbase 3.4, not on Maven Central): covers, receiver group and a video view playing through android.media.MediaPlayer.
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

public interface OnReceiverEventListener {
    void onReceiverEvent(int eventCode, Bundle bundle);
}

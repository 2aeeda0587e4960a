// Stand-in for MNVideoPlayer (com.maning.mnvideoplayerlibrary) OnScreenOrientationListener: the player went full screen or back.
package com.maning.mnvideoplayerlibrary.listener;

public interface OnScreenOrientationListener {
    void orientation_portrait();

    void orientation_landscape();
}

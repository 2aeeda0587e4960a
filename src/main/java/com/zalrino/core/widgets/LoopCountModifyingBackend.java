/*
 * Wraps a Fresco AnimationBackend and forwards every call to it except getLoopCount, which returns
 * the fixed count given at construction. ExtDraweeView uses it to make animations play once or
 * keep repeating.
 */
package com.zalrino.core.widgets;

import androidx.annotation.Nullable;

import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.backend.AnimationBackendDelegate;

public class LoopCountModifyingBackend extends AnimationBackendDelegate {

    private int mLoopCount;

    public LoopCountModifyingBackend(@Nullable AnimationBackend animationBackend, int loopCount) {
        super(animationBackend);
        this.mLoopCount = loopCount;
    }

    @Override
    public int getLoopCount() {
        return this.mLoopCount;
    }
}

// Stand-in for PlayerBase (com.kk.taurus.playerbase 3.4, not on Maven Central): covers, receiver group and a video view playing through android.media.MediaPlayer.
package com.kk.taurus.playerbase.receiver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * PlayerBase's group can also remove, fetch and clear receivers; this stub only adds them, and a
 * key added twice replaces the old receiver without unbinding it.
 */
public final class ReceiverGroup implements IReceiverGroup {
    private final Map<String, IReceiver> mReceivers = new LinkedHashMap<>();
    private final List<OnReceiverGroupChangeListener> mChangeListeners = new ArrayList<>();
    private final GroupValue mGroupValue;

    public ReceiverGroup() {
        this(null);
    }

    public ReceiverGroup(GroupValue groupValue) {
        mGroupValue = groupValue != null ? groupValue : new GroupValue();
    }

    @Override
    public void addReceiver(String key, IReceiver receiver) {
        receiver.setKey(key);
        receiver.bindGroup(this);
        receiver.onReceiverBind();
        mReceivers.put(key, receiver);
        for (OnReceiverGroupChangeListener listener : new ArrayList<>(mChangeListeners)) {
            listener.onReceiverAdd(key, receiver);
        }
    }

    @Override
    public void forEach(OnLoopListener onLoopListener) {
        for (IReceiver receiver : new ArrayList<>(mReceivers.values())) {
            onLoopListener.onEach(receiver);
        }
    }

    @Override
    public GroupValue getGroupValue() {
        return mGroupValue;
    }

    @Override
    public void addOnReceiverGroupChangeListener(OnReceiverGroupChangeListener listener) {
        if (!mChangeListeners.contains(listener)) {
            mChangeListeners.add(listener);
        }
    }

    @Override
    public void removeOnReceiverGroupChangeListener(OnReceiverGroupChangeListener listener) {
        mChangeListeners.remove(listener);
    }
}

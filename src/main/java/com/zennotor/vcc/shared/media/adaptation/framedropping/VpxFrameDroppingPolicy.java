/*
 * Drops content frames by keeping only the last whole key frame and everything after it, so
 * decoding can restart from that key frame. When no key frame with chunk number 0 is present, the
 * queue is kept as it is and the case is logged.
 */
package com.zennotor.vcc.shared.media.adaptation.framedropping;

import com.zennotor.vcc.shared.communication.queueing.IQueuedFrame;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public class VpxFrameDroppingPolicy<TContent> extends MediaFrameDroppingPolicyBase<TContent> {

    /**
     * Each key frame that starts at chunk 0 discards the earlier result and starts a new list, so
     * [K, P, K, P, P] yields [K, P, P]; frames before the first key frame are never collected.
     */
    private List<IQueuedFrame<TContent>> takeLastToEnd(List<IQueuedFrame<TContent>> queue) {

        List<IQueuedFrame<TContent>> result = null;
        for (IQueuedFrame<TContent> frame : queue) {
            if (frame.isKeyFrame() && frame.getChunkNo() == 0) {
                result = new LinkedList<>();
                result.add(frame);
            } else if (result != null) {
                result.add(frame);
            }
        }

        return result == null ? Collections.emptyList() : result;
    }

    @Override
    protected List<IQueuedFrame<TContent>> dropContentFrames(List<IQueuedFrame<TContent>> queue) {
        List<IQueuedFrame<TContent>> lastKeyFrameEnd = takeLastToEnd(queue);
        if (lastKeyFrameEnd.isEmpty()) {
            // no key frame to restart from, keep the whole queue
            Timber.d("Queue has length of %s but cannot drop any frames.", queue.size());
            return queue;
        } else {
            // With five queued frames and three kept, this logs "Dropping 2 of 5 frames in queue".
            Timber.d("Dropping %s of %s frames in queue", queue.size() - lastKeyFrameEnd.size(), queue.size());
            return lastKeyFrameEnd;
        }
    }
}

/*
 * Trims a queue of frames waiting to be sent, keeping only what is still worth sending. Queues
 * with zero or one frame, and queues whose head is a later chunk of a split frame, pass through
 * unchanged. If any control or meta frame is present, the leading content frames before the first
 * such frame are dropped. Otherwise a subclass decides which content frames to drop.
 */
package com.zennotor.vcc.shared.media.adaptation.framedropping;

import com.zennotor.vcc.shared.communication.queueing.IFrameDroppingPolicy;
import com.zennotor.vcc.shared.communication.queueing.IQueuedFrame;
import com.zennotor.vcc.shared.transmission.MediaContent;

import java.util.List;

public abstract class MediaFrameDroppingPolicyBase<TContent> implements IFrameDroppingPolicy<TContent> {
    protected MediaFrameDroppingPolicyBase() { }

    @Override
    public List<IQueuedFrame<TContent>> dropFramesIfNecessary(List<IQueuedFrame<TContent>> queue) {

        if (queue.size() <= 1) {
            return queue;
        }

        // A head frame with a chunk number above 0 means a frame is partly collected, and cutting
        // into it would break that frame.
        if (queue.get(0).getChunkNo() > 0) {
            // we are collecting chunks
            return queue;
        }

        // Only checks whether a control or meta frame exists; the inner loop then finds the first
        // one from the start of the queue.
        for (IQueuedFrame<TContent> frame : queue) {
            if(frame.getContentType().equals(MediaContent.MediaContentTypes.Control) || frame.isMetaInfo())
            {
                // drop all content by moving the queue forward to the first non-content frame (or end)
                int i = 0;
                IQueuedFrame<TContent> firstNonContent;
                while (i<queue.size() &&
                        !(firstNonContent = queue.get(i)).getContentType().equals(MediaContent.MediaContentTypes.Control) &&
                        !firstNonContent.isMetaInfo()) {
                    i++;
                }

                // For [content, content, control, content], i stops at 2 and the result is
                // [control, content]; the returned subList is a view backed by the input list.
                return queue.subList(i, queue.size());
            }
        }

        // all frames are contents, still, we want to drop some
        return dropContentFrames(queue);
    }

    /**
     * Called only when the queue holds at least two frames, has a head with chunk number 0 and
     * contains no control or meta frames.
     */
    protected abstract List<IQueuedFrame<TContent>> dropContentFrames(List<IQueuedFrame<TContent>> queue);
}

/*
 * Wraps one MediaContent as a single-chunk queue entry. It holds the key-frame and meta-info flags
 * given at construction plus a mutable sending flag.
 */
package com.zennotor.vcc.shared.communication.queueing;

import com.zennotor.vcc.shared.transmission.MediaContent;

public class QueuedFrame
        implements IQueuedFrame<MediaContent> {

    @Override
    public MediaContent getContent() {
        return mediaContent;
    }

    // private properties

    private MediaContent mediaContent;
    private boolean keyFrame;
    private boolean metaInfo;
    private boolean sending = false;


    // ctor
    public QueuedFrame(MediaContent mediaContent, boolean keyFrame, boolean metaInfo) {
        this.mediaContent = mediaContent;
        this.keyFrame = keyFrame;
        this.metaInfo = metaInfo;
    }

    @Override
    public byte getChunkCount() {
        // Every entry is a whole item, so the chunk count is 1, the chunk number is 0 and
        // isLastChunk is always true.
        return 1;
    }

    @Override
    public byte getChunkNo() {
        return 0;
    }

    @Override
    public MediaContent.MediaContentTypes getContentType() {
        // Read from the wrapped content on each call, with nothing cached.
        return mediaContent.type;
    }

    @Override
    public int getId() {
        // The id is the content's sequence number, the same key that remove matches on.
        return mediaContent.sequenceNo;
    }

    @Override
    public boolean isKeyFrame() {
        return keyFrame;
    }

    @Override
    public boolean isLastChunk() {
        return true;
    }

    @Override
    public boolean isMetaInfo() {
        return metaInfo;
    }


    @Override
    public boolean sending() {
        return sending;
    }

    @Override
    public void setSending(boolean value) {
        this.sending = value;
    }
}

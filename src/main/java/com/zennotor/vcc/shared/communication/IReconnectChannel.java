package com.zennotor.vcc.shared.communication;

import com.zennotor.vcc.shared.transmission.MediaContent;
import com.zennotor.vcc.shared.transmission.TransmissionContentTypes;

/**
 * What a channel's ChannelReconnectLogic may ask of it: build a new connection, resend content
 * the other side has not confirmed, or give up.
 */
public interface IReconnectChannel {

    TransmissionContentTypes getContentType();

    void reconnect();

    /**
     * Sends content as it is, outside the sending gate (used to resend unconfirmed content).
     */
    void sendContent(MediaContent content);

    int getNextMetaSeqNo();

    void notifyAbortByTooManyReconnects();

    void abort();
}

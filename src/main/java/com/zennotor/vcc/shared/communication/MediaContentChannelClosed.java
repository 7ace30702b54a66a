/*
 * Detects the channel-closed signal: a Control message whose remaining bytes are exactly the
 * four-byte CHANNEL_CLOSED_SEQUENCE. The length check comes first, so a payload that only starts
 * with those bytes is rejected.
 */
package com.zennotor.vcc.shared.communication;

import com.zennotor.vcc.shared.transmission.ByteHelper;
import com.zennotor.vcc.shared.transmission.MediaContent;

public class MediaContentChannelClosed {

    private static final byte[] CHANNEL_CLOSED_SEQUENCE = { 9, 8, 7, 6 };
    private static final int SEQUENCE_LENGTH = CHANNEL_CLOSED_SEQUENCE.length;

    public static boolean isChannelClosed(MediaContent mediaContent) {

        byte[] rawContent = mediaContent.contentBuffer.getRemainingBytes();

        return mediaContent.type == MediaContent.MediaContentTypes.Control
                && rawContent.length == SEQUENCE_LENGTH
                && ByteHelper.AreArraysEqual(CHANNEL_CLOSED_SEQUENCE, rawContent, CHANNEL_CLOSED_SEQUENCE.length);
    }

}

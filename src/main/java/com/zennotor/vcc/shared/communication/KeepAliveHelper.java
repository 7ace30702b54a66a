/*
 * Treats media content as a keep-alive only when it is a Control message whose remaining bytes
 * match CommunicationConstants.keepAliveBytes exactly, in both length and contents.
 */
package com.zennotor.vcc.shared.communication;

import com.zennotor.vcc.shared.transmission.ByteHelper;
import com.zennotor.vcc.shared.transmission.MediaContent;

public class KeepAliveHelper {

    public static boolean isKeepAlive(MediaContent mediaContent) {
        byte[] rawContent = mediaContent.contentBuffer.getRemainingBytes();
        return mediaContent.type == MediaContent.MediaContentTypes.Control
                && rawContent.length == CommunicationConstants.keepAliveBytes.length
                && ByteHelper.AreArraysEqual(rawContent, CommunicationConstants.keepAliveBytes, rawContent.length);
    }

}

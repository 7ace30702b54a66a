package com.zennotor.vcc.shared.communication;

/**
 * Fixed control payloads of the media channels. The server's own values are not in the tree;
 * these are chosen for this build, and a server the SDK talks to must use the same. Each is a four-byte
 * sequence distinct from the receiver report prefix (1, 17, 31, 67) and the channel-closed
 * sequence (9, 8, 7, 6), so no control message can be taken for another.
 */
public final class CommunicationConstants {

    /** Sent every few seconds on an idle channel; received ones reset the keep-alive timeout. */
    public static final byte[] keepAliveBytes = new byte[]{ 3, 14, 15, 92 };

    /** Sent once when the client closes a channel. */
    public static final byte[] terminateBytes = new byte[]{ 2, 71, 82, 81 };

    /** Written right after the initial frame on a web socket channel. */
    public static final byte[] SAFE_CHANNEL_HMAC_BYTES = new byte[]{ 1, 41, 42, 13 };

    private CommunicationConstants() {
    }
}

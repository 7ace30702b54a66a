/*
 * Immutable record that pairs a SocketChannel with two ints, keyIndex and slot, all set once by
 * the constructor.
 */
package com.zennotor.util.nio;

import java.nio.channels.SocketChannel;

public class ChannelRegistration {

    public final SocketChannel channel;
    public final int keyIndex;
    public final int slot;

    public ChannelRegistration( SocketChannel channel2, int keyIndex2, int slot2 ) {
        this.channel = channel2;
        this.keyIndex = keyIndex2;
        this.slot = slot2;
    }
    
}

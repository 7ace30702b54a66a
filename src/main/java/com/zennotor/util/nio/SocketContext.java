/*
 * Groups a SocketChannel, a SerializationStream and a CompletionHandler, all fixed at
 * construction, with one attachment that can be replaced later.
 */
package com.zennotor.util.nio;

import java.nio.channels.SocketChannel;

import serialization2.SerializationStream;

public class SocketContext {

    public final SocketChannel channel;
    public final SerializationStream listener;
    public final CompletionHandler handler;

    /**
     * The only non-final field, so the attached object can be swapped after construction while the
     * channel, stream and handler cannot.
     */
    public Object attachment;

    public SocketContext(SocketChannel channel2, SerializationStream listener2, CompletionHandler handler2, Object attachment) {
        this.channel = channel2;
        this.listener = listener2;
        this.handler = handler2;
        this.attachment = attachment;
    }

}

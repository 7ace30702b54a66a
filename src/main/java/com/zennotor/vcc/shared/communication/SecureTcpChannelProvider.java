/*
 * Adds encryption to the NIO TCP channel through an IEncryptionHandler given at construction.
 * Outgoing bodies are encrypted and hashed, received data is hash-verified and decrypted, and the
 * initial frame, which the base class sends without data processing, is hashed but not encrypted.
 */
package com.zennotor.vcc.shared.communication;

import com.zennotor.util.nio.NioClient;
import com.zennotor.vcc.shared.communication.queueing.ITcpChannelModifier;
import com.zennotor.vcc.shared.security.IEncryptionHandler;
import com.zennotor.vcc.shared.transmission.TransmissionContentTypes;

import java.io.IOException;

import serialization2.SerializationReader;
import serialization2.SerializationWriter;
import serialization2.Serializer;

public class SecureTcpChannelProvider extends NioTcpChannelProvider {

    private IEncryptionHandler encryptionHandler;

    public SecureTcpChannelProvider(NioClient nioClient, String hostname, int port, IEncryptionHandler encryptionHandler, TransmissionContentTypes contentType, ITcpChannelModifier channelModifier) throws IOException {
        super(nioClient, hostname, port, contentType, channelModifier);

        this.encryptionHandler = encryptionHandler;
    }

    @Override
    protected void prepareDataBeforeSend(SerializationReader reader, SerializationWriter writer) {
        this.encryptionHandler.encryptAndHash(reader, writer);
    }

    /**
     * Wraps the initial frame so that serializing it writes the frame bytes and then a hash
     * computed over a view starting at the writer's limit before the frame was written. It returns
     * writer.remainingAfter for that start position.
     */
    @Override
    protected Serializer prepareInitialFrameBytesBeforeSend(final Serializer bytes) {
        return new Serializer() {
            @Override
            public int serialize(SerializationWriter writer) {
                int start = writer.getLimit();
                SerializationWriter holdingWriter = writer;
                Serializer holdingBytes = bytes;
                holdingBytes.serialize(holdingWriter);
                // The hash covers only the bytes written by the initial frame content.
                SerializationReader arrayWriter = holdingWriter.viewAt(start);
                SerializationWriter writer2 = holdingWriter;
                SecureTcpChannelProvider.this.encryptionHandler.hash(arrayWriter, writer2);
                return writer.remainingAfter(start);
            }
        };
    }

    @Override
    protected void prepareReceivedData(SerializationReader serRead, SerializationWriter serWriter) {
        this.encryptionHandler.verifyHashAndDecrypt(serRead, serWriter);
    }

}

/*
 * A video chunk carrying its chunk number and chunk count alongside the payload. The byte-array
 * constructor sets Data, and the reader constructor sets dataBuffer.
 * createVideoFrameFromByteBuffer parses two header bytes and then takes the rest of the reader as
 * the payload.
 */
package com.zennotor.vcc.shared.media;

import com.zennotor.vcc.shared.communication.BaseChunk;

import serialization2.SerializationReader;

public class TransportVideoFrame extends BaseChunk {

    public byte[] Data;
    public int ChunkNo;
    public int ChunkCount;
    public SerializationReader dataBuffer;

    public TransportVideoFrame(int streamChunkNo, int streamChunkCount, byte[] data) {
        super(streamChunkNo, streamChunkCount, data);
        Data = data;
        ChunkNo = streamChunkNo;
        ChunkCount = streamChunkCount;
    }

    public TransportVideoFrame(int streamChunkNo, int streamChunkCount, SerializationReader dataBuffer) {
        super(streamChunkNo, streamChunkCount, dataBuffer);
        this.dataBuffer = dataBuffer;
        ChunkNo = streamChunkNo;
        ChunkCount = streamChunkCount;
    }

    public static TransportVideoFrame createVideoFrameFromByteBuffer(SerializationReader dataBuffer){
        // Masking with 0xFF reads the byte as unsigned, so 0xFF gives 255 rather than -1; both
        // header values range from 0 to 255.
        int streamChunkNo = (int) (dataBuffer.readByte() & 0xFF);
        int streamChunkCount = (int) (dataBuffer.readByte() & 0xFF);
        // The header is consumed before remainingView is taken, so the payload view excludes those
        // two bytes.
        return new TransportVideoFrame(streamChunkNo,streamChunkCount, dataBuffer.remainingView());
    }

    @Override
    public String toString() {
        // Frames built from a reader have no Data array, so this reports 0 for them.
        int dataLength = Data == null ? 0 : Data.length;
        return "TransportVideoFrame{" +
                "ChunkNo=" + ChunkNo +
                ", ChunkCount=" + ChunkCount +
                "} " +  ", dataLength=" + dataLength;
    }
}

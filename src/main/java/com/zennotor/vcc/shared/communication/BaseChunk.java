/*
 * Represents one piece of a payload split into ChunkCount pieces, identified by ChunkNo. Its
 * content is held either as raw bytes or as a SerializationReader, depending on the constructor
 * used. Chunks sort by ChunkNo.
 */
package com.zennotor.vcc.shared.communication;

import serialization2.SerializationReader;

public abstract class BaseChunk implements Comparable
{
    protected BaseChunk(int chunkNo, int chunkCount, byte[] data)
    {
        ChunkNo = chunkNo;
        ChunkCount = chunkCount;
        Data = data;
    }

    protected BaseChunk(int chunkNo, int chunkCount, SerializationReader dataBuffer)
    {
        ChunkNo = chunkNo;
        ChunkCount = chunkCount;
        this.dataBuffer = dataBuffer;
    }

    int ChunkNo;
    int ChunkCount;
    SerializationReader dataBuffer;
    byte[] Data;

    /**
     * Compares by subtraction: chunk 3 against chunk 5 gives -2. Any non-BaseChunk argument gives
     * -1.
     */
    public int compareTo(Object obj)
    {
        if (obj instanceof BaseChunk)
        {
            BaseChunk tc = (BaseChunk)obj;
            return ChunkNo - tc.ChunkNo;
        }
        else
            return -1;
    }

    /**
     * A count of 0 or 1 means the payload was not split.
     */
    public boolean isChunked() {
        return ChunkCount>1;
    }
}

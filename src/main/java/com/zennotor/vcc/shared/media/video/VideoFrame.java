/*
 * One video frame, with key-frame flag, start and end times, bandwidth estimate and payload, used
 * in two modes. The array constructor wraps bytes for sending, and serialize writes flag, times,
 * bandwidth and the first dataLength bytes in that order. The reader constructor reads the same
 * fields back in the same order and keeps the rest of the input as a reader view, so in that mode
 * data stays null and getDataBuffer gives the payload.
 */
package com.zennotor.vcc.shared.media.video;

import serialization2.Serializer;
import serialization2.SerializationReader;
import serialization2.SerializationWriter;

public class VideoFrame implements Serializer {

    private int approximateBandwidthKbps;
    private long endTime;
    private boolean isKeyFrame;
    private long startTime;

    // purpose - deserialization
    private SerializationReader dataBuffer;
    // purpose - serialization
    private byte[] data;

    private int dataLength;

    public VideoFrame(boolean isKeyFrame, long startTime, long endTime, byte[] data, int dataLength, int approximateBandwidthKbps) {
        this.isKeyFrame = isKeyFrame;
        this.startTime = startTime;
        this.endTime = endTime;
        this.data = data;
        this.dataLength = dataLength;
        this.approximateBandwidthKbps = approximateBandwidthKbps;
    }

    public VideoFrame(SerializationReader reader) {
        this.isKeyFrame = reader.readByte() == (byte) 1;

        this.startTime = reader.readLong();
        this.endTime = reader.readLong();
        this.approximateBandwidthKbps = reader.getInt();
        // Everything after the fixed header is payload, so its length is whatever the reader has
        // left.
        this.dataLength = reader.remaining();
        this.dataBuffer = reader.remainingView();
    }

    public int getApproximateBandwidthKbps() {
        return this.approximateBandwidthKbps;
    }

    public byte[] getData() {
        return this.data;
    }

    public SerializationReader getDataBuffer() {
        return dataBuffer.remainingView();
    }

    public int getDataLength() {
        return dataLength;
    }

    public long getDuration() {
        // In the same units as the two times; start 1000 and end 1400 give 400.
        return endTime - startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public boolean isKeyFrame() {
        return this.isKeyFrame;
    }

    @Override
    public int serialize(SerializationWriter writer) {
        int startSize = writer.getLimit();
        // Field order must match the reading constructor: flag, start, end, bandwidth, then
        // payload; changing one side alone misreads every later field.
        writer.writeBoolean(isKeyFrame);
        writer.writeLong(startTime);
        writer.writeLong(endTime);
        writer.writeInt(approximateBandwidthKbps);
        writer.writeBytes(this.data, 0, dataLength);

        return writer.remainingAfter(startSize);
    }

    @Override
    public String toString() {
        return "VideoFrame{DataLength="+dataLength+", ApproximateBandwidthKbps=" + this.approximateBandwidthKbps + ", EndTime=" + this.endTime + ", StartTime=" + this.startTime + ", Duration=" + getDuration() + ", IsKeyFrame=" + this.isKeyFrame + ", dataLength=" + (this.data == null ? 0 : data.length) + '}';
    }
}

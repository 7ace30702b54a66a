/*
 * Carries one encoded audio frame with its start time and duration. It is either built for sending
 * from a byte array plus a valid length, or read from a SerializationReader. Reading consumes only
 * the two longs and keeps the reader at the payload, so the bytes stay unread there and data stays
 * null.
 */
package com.zennotor.vcc.shared.media.audio;

import serialization2.Serializer;
import serialization2.SerializationReader;
import serialization2.SerializationWriter;

public class AudioFrame implements Serializer {

	private byte[] data;
	private long startTime;
	private long duration;
	/**
	 * Count of valid bytes in data; serialize writes only this prefix, so data may be a larger
	 * buffer.
	 */
	private int dataLength;

	private SerializationReader byteBuffer;

	public AudioFrame(SerializationReader byteBuffer)
	{
		// Must read in the order serialize writes: start time, then duration, with the payload
		// left in the reader.
		this.startTime = byteBuffer.readLong();
		this.duration = byteBuffer.readLong();
		this.byteBuffer = byteBuffer;
	}

	public AudioFrame(long startTime, long duration, byte[] data, int dataLength)
	{
		this.startTime = startTime;
		this.duration = duration;
		this.data = data;
		this.dataLength = dataLength;
	}

	public SerializationReader getByteBuffer() {
		return byteBuffer;
	}

	public byte[] getData() {
		return data;
	}

	public long getDuration() {
		return duration;
	}

	public long getStartTime() {
		return startTime;
	}
	
	@Override
	public int serialize(SerializationWriter writer) {

		// The writer's limit is captured before any write, so the writer can report this frame's
		// size relative to it.
		int readerStartLimit = writer.getLimit();
		
		writer.writeLong(startTime);
        writer.writeLong(duration);
        writer.writeBytes(data, 0, dataLength);

        return writer.remainingAfter(readerStartLimit);
	}
	
    @Override
    public String toString() {
        // Uses the full array length rather than dataLength, and reports 0 for frames read from a
        // reader because their data is null.
        return "AudioFrame{" +
                "StartTime=" + startTime +
                ", Duration=" + duration +
                ", DataLength=" + (data == null ? 0 : data.length) +
                '}';
    }
}

/*
 * Media payload carrying a short type code and a body. When sending, it holds a Serializer, and
 * serializeContent writes the type followed by that serializer's output. When receiving, the
 * reader constructor runs the base header read and then fromAdditionalBytes, which keeps the rest
 * of the stream as contentBuffer.
 */
package com.zennotor.vcc.shared.transmission;

import com.zennotor.vcc.shared.media.video.VideoFrame;

import serialization2.Serializer;
import serialization2.SerializationReader;
import serialization2.SerializationStream;
import serialization2.SerializationWriter;

import timber.log.Timber;

public class MediaContent extends TransmissionContentBase
{
	private Serializer contentToSerialize;

	private static final int additionalBytesLength = TypeSize.INT.size + TypeSize.BYTE.size * 2 + 80;
	public MediaContentTypes type;

	private SerializationStream sendTempStream;

	public SerializationReader contentBuffer;

	public MediaContent(MediaContentTypes type, int sequenceNo, long ticksSinceZeroHour, Serializer contentToSerialize)
	{
		super(sequenceNo, ticksSinceZeroHour);
		this.type = type;
		this.contentToSerialize = contentToSerialize;
	}

	/**
	 * Builds through the package-private no-argument base constructor, so the sequence number and
	 * ticks come only from the stream.
	 */
	public MediaContent(SerializationReader stream)
	{
		fromSerializationStream(stream);
	}

	@Override
	protected void fromAdditionalBytes(SerializationReader stream)
	{
		type = MediaContentTypes.fromByte(stream.readShort());
		// Everything after the type is kept as the body; contentToSerialize stays null on this
		// path.
		contentBuffer = stream.remainingView();
	}

	@Override
	protected byte[] getAdditionalBytes()
	{
		return null;
	}

	@Override
	protected void serializeContent(SerializationWriter stream)
	{
		stream.writeShort(type.value);
		contentToSerialize.serialize(stream);
	}

	@Override
	public String toString()
	{
		return "MediaContent{" +
			super.toString() +
			", type:" + type;
	}

	/**
	 * Returns the sending-side serializer cast to VideoFrame. This is null for instances read from
	 * a stream, and throws ClassCastException if a different Serializer was supplied.
	 */
	public VideoFrame toVideoFrame()
	{
		return (VideoFrame) contentToSerialize;
	}

	public enum MediaContentTypes
	{
		Control((short) 0x0),
		Content((short) 0x1),
		Callback((short) 0x2);

		public short value;

		MediaContentTypes(short b)
		{
			this.value = b;
		}

		/**
		 * Matches the short type code written by serializeContent; unknown codes are logged and
		 * rejected with IllegalArgumentException.
		 */
		public static MediaContentTypes fromByte(short b)
		{
			for (MediaContentTypes temp : values())
			{
				if (temp.value == b)
					return temp;
			}

			Timber.e("Unknown Channel Context: %s", b);
			throw new IllegalArgumentException("Unknown Channel Context: " + b);
		}
	}
}

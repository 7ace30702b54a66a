/*
 * Length-prefixed frame wrapper whose length field counts the header as well as the content, so
 * fromContent with 10 content bytes stores the header size plus 10. toBytes writes that length and
 * then the content. fromBytes checks the length and copies the content. fromSerializationStream
 * only reads the length and keeps the rest of the stream as contentBuffer, leaving content null.
 */
package com.zennotor.vcc.shared.transmission;

import serialization2.SerializationReader;
import serialization2.SerializationWriter;

/**
 * Ramka transmisji
 * Nagłówek: int content length (4)
 * Reszta to content
 */
public class TransmissionFrame
{
	public byte[] content;
	public int length;
	private SerializationReader contentBuffer;

	private TransmissionFrame()
	{
	}

	public static TransmissionFrame fromContent(final byte[] content)
	{
		TransmissionFrame frame = new TransmissionFrame();
		frame.content = content;
		frame.length = getHeaderLength() + frame.content.length;

		return frame;
	}

	public static TransmissionFrame fromBytes(final byte[] bytes)
	{
		TransmissionFrame frame = new TransmissionFrame();
		frame.length = LittleEndianBitConverter.toInt32(bytes, 0);

		// The length must cover at least the header and fit within the given bytes; any bytes
		// after it are ignored.
		if (frame.length < getHeaderLength() || frame.length > bytes.length)
			throw new IllegalArgumentException("Invalid TransmissionFrame length: " + frame.length);

		frame.content = ByteHelper.getPartOfArray(bytes, getHeaderLength(), frame.length - getHeaderLength());

		return frame;
	}

	public static TransmissionFrame fromSerializationStream(final SerializationReader stream)
	{
		TransmissionFrame frame = new TransmissionFrame();
		frame.length = stream.getInt();
		frame.contentBuffer = stream.remainingView();

		return frame;
	}

	public static int getHeaderLength()
	{
		return TypeSize.INT.size;
	}

	/**
	 * Writes only the length prefix; the caller writes the content after it.
	 */
	public static void serializeToStream(final SerializationWriter text, final int length)
	{
		text.writeInt(length);
	}

	public SerializationReader getContentBuffer()
	{
		return contentBuffer;
	}

	/**
	 * Needs content to be set, as it is after fromContent or fromBytes.
	 */
	public byte[] toBytes()
	{
		byte[] bytes = new byte[length];

		ByteHelper.appendBytes(0, bytes, LittleEndianBitConverter.getBytes(length));
		ByteHelper.appendBytes(TypeSize.INT.size, bytes, content);

		return bytes;
	}
}

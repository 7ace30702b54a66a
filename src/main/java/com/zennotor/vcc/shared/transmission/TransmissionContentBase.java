/*
 * Common header for frame payloads: a sequence number and a tick count written before subclass
 * data. Subclasses supply their fields in three forms: a byte array for toBytes, stream writes for
 * serialize, and stream reads for fromSerializationStream. Each form must keep the same field
 * order after the header.
 */
package com.zennotor.vcc.shared.transmission;

import serialization2.Serializer;
import serialization2.SerializationReader;
import serialization2.SerializationWriter;

public abstract class TransmissionContentBase implements Serializer
{
	public int sequenceNo;
	public long ticksSinceZeroHour;

	TransmissionContentBase()
	{
	}

	protected TransmissionContentBase(int sequenceNo, long ticksSinceZeroHour)
	{
		this.sequenceNo = sequenceNo;
		this.ticksSinceZeroHour = ticksSinceZeroHour;
	}

	protected static final int baseHeaderLength = TypeSize.getTotalSizeForElements(TypeSize.INT, TypeSize.LONG);

	protected abstract void fromAdditionalBytes(final SerializationReader bytes);

	protected abstract byte[] getAdditionalBytes();

	protected abstract void serializeContent(final SerializationWriter stream);

	protected void fromSerializationStream(SerializationReader stream)
	{
		// The header is read first so that the stream sits at the subclass fields when
		// fromAdditionalBytes runs.
		sequenceNo = stream.getInt();
		ticksSinceZeroHour = stream.readLong();
		fromAdditionalBytes(stream);
	}

	public byte[] toBytes()
	{
		// Builds the header from a little-endian int and long, then appends the subclass bytes
		// after it in one array sized to hold both.
		byte[] baseContentBytes = new byte[baseHeaderLength];
		byte[] additionalBytes = getAdditionalBytes();

		int idx = 0;
		idx = ByteHelper.appendBytes(idx, baseContentBytes, LittleEndianBitConverter.getBytes(sequenceNo));
		idx = ByteHelper.appendBytes(idx, baseContentBytes, LittleEndianBitConverter.getBytes(ticksSinceZeroHour));

		byte[] contentBytes = new byte[baseContentBytes.length + additionalBytes.length];
		idx = 0;
		idx = ByteHelper.appendBytes(idx, contentBytes, baseContentBytes);
		idx = ByteHelper.appendBytes(idx, contentBytes, additionalBytes);

		return contentBytes;
	}

	@Override
	public int serialize(SerializationWriter stream)
	{
		// The position recorded before writing is passed to remainingAfter to produce the returned
		// value.
		int pos = stream.getLimit();
		stream.writeInt(sequenceNo);
		stream.writeLong(ticksSinceZeroHour);

		serializeContent(stream);

		return stream.remainingAfter(pos);
	}

	@Override
	public String toString()
	{
		return "TransmissionContentBase{" +
			"sequenceNo=" + sequenceNo +
			", ticksSinceZeroHour=" + ticksSinceZeroHour +
			'}';
	}
}

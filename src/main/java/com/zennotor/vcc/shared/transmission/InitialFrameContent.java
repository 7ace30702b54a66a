/*
 * Opening frame payload that tells the receiver which channel context and content type a
 * connection carries, plus the party and session communication ids. After the base header it adds
 * a version, a context byte, a content type byte and two fixed 40-byte id fields. These are
 * written as a byte array by getAdditionalBytes or to a stream by serializeContent, and read back
 * in the same order by fromAdditionalBytes. getReconnectFrame builds the same payload with a
 * "RECONNECT" marker in one id slot, which isReconnectFrame checks.
 */
package com.zennotor.vcc.shared.transmission;

import com.zennotor.util.StringUtils;

import serialization2.SerializationReader;
import serialization2.SerializationWriter;

import timber.log.Timber;

public class InitialFrameContent extends TransmissionContentBase
{
	public int version = 2;
	public ChannelContexts channelContext;
	public TransmissionContentTypes transmissionContentType;
	public String partyCommunicationId;
	public String sessionCommunicationId;
	/**
	 * Payload size: one int and two bytes, plus 80 bytes for the two 40-byte id fields.
	 */
	public static final int length = TypeSize.getTotalSizeForElements(TypeSize.INT, TypeSize.BYTE, TypeSize.BYTE) + 80;

	/**
	 * Adds the sequence-number and tick header from TransmissionContentBase.
	 */
	public static final int totalLength = length + baseHeaderLength;

	private static final int additionalBytesLength = TypeSize.INT.size + TypeSize.BYTE.size * 2 + 80;
	private static String reconnectPrefix = "RECONNECT";



	public InitialFrameContent(int sequenceNo, long ticksSinceZeroHour, TransmissionContentTypes transmissionContentType, String partyCommunicationId, String sessionCommunicationId)
	{
		super(sequenceNo, ticksSinceZeroHour);

		// A null party id selects a session-level channel; any party id, even an empty one,
		// selects Interaction.
		this.channelContext = partyCommunicationId == null ? ChannelContexts.Session : ChannelContexts.Interaction;

		this.transmissionContentType = transmissionContentType;
		this.partyCommunicationId = partyCommunicationId;
		this.sessionCommunicationId = sessionCommunicationId;
	}

	public static InitialFrameContent getReconnectFrame(final int sequenceNo, final long ticksSinceZeroHour, final TransmissionContentTypes transmissionContentType,
	                                                    final String partyCommunicationId, final String sessionCommunicationId)
	{
		String interactionCommunicationId;
		String sessionId;

		// With no party id, the marker (padded by StringUtils.padRight to width 40 with '-') goes
		// into the party slot and the session id is dropped. Otherwise the real party id is kept
		// and the marker replaces the session id.
		if (partyCommunicationId == null)
		{
			interactionCommunicationId = StringUtils.padRight(reconnectPrefix, 40, '-');
			sessionId = null;
		}
		else
		{
			interactionCommunicationId = partyCommunicationId;
			sessionId = StringUtils.padRight(reconnectPrefix, 40, '-');
		}

		InitialFrameContent reconnectFrame = new InitialFrameContent(sequenceNo, ticksSinceZeroHour, transmissionContentType, interactionCommunicationId, sessionId);

		Timber.d("Getting reconnect frame:%s", reconnectFrame);
		return reconnectFrame;
	}

	@Override
	protected void fromAdditionalBytes(final SerializationReader bytes)
	{
		// Field order here must match serializeContent: version, context, content type, party id,
		// session id.
		version = bytes.getInt();

		channelContext = ChannelContexts.fromByte(bytes.readByte());

		transmissionContentType = TransmissionContentTypes.fromByte(bytes.readByte());

		// Each id is read as 40 bytes of UTF-8 text. An id written as zero bytes therefore comes
		// back as 40 NUL characters rather than null, and any padding characters remain.
		partyCommunicationId = ByteHelper.bytesToAsciiString(bytes, 40);

		sessionCommunicationId = ByteHelper.bytesToAsciiString(bytes, 40);
	}

	@Override
	protected byte[] getAdditionalBytes()
	{
		byte[] bytes = new byte[additionalBytesLength];
		int idx = 0;

		idx = ByteHelper.appendBytes(idx, bytes, LittleEndianBitConverter.getBytes(version));
		idx = ByteHelper.appendBytes(idx, bytes, new byte[]{channelContext.getAsByte()});
		idx = ByteHelper.appendBytes(idx, bytes, new byte[]{transmissionContentType.getAsByte()});

		// A null or empty id is written as 40 zero bytes.
		idx = ByteHelper.appendBytes(idx, bytes, (StringUtils.isNullOrEmpty(partyCommunicationId) ? new byte[40] : ByteHelper.asciiStringToBytes(partyCommunicationId)));
		idx = ByteHelper.appendBytes(idx, bytes, (StringUtils.isNullOrEmpty(sessionCommunicationId) ? new byte[40] : ByteHelper.asciiStringToBytes(sessionCommunicationId)));

		return bytes;
	}

	public boolean isReconnectFrame()
	{
		// For Interaction the marker is looked for in the session id, otherwise in the party id.
		if (channelContext == ChannelContexts.Interaction)
		{
			return sessionCommunicationId.startsWith(reconnectPrefix);
		}
		else
		{
			return partyCommunicationId.startsWith(reconnectPrefix);
		}
	}

	@Override
	protected void serializeContent(final SerializationWriter stream)
	{
		stream.writeInt(version);
		stream.writeByte(channelContext.getAsByte());
		stream.writeByte(transmissionContentType.getAsByte());

		// Only a null id becomes 40 zero bytes here; otherwise the encoded id is passed to
		// writeBytes from index 0 with a count of 40.
		stream.writeBytes((partyCommunicationId == null ? new byte[40] : ByteHelper.asciiStringToBytes(partyCommunicationId)), 0, 40);
		stream.writeBytes((sessionCommunicationId == null ? new byte[40] : ByteHelper.asciiStringToBytes(sessionCommunicationId)), 0, 40);
	}

	@Override
	public String toString()
	{
		return "InitialFrameContent{" +
				"version=" + version +
				", channelContext=" + channelContext +
				", TransmissionContentType=" + transmissionContentType +
				", partyCommunicationId='" + partyCommunicationId + '\'' +
				", sessionCommunicationId='" + sessionCommunicationId + '\'' +
				"} " + super.toString();
	}
}

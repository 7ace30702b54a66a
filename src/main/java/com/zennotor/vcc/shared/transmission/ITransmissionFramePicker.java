/*
 * Declares a source of TransmissionFrame objects that takes in raw data as a byte-array range or a
 * SerializationReader and returns unread frames singly or as a list.
 */
package com.zennotor.vcc.shared.transmission;

import java.util.List;

import serialization2.SerializationReader;

public interface ITransmissionFramePicker
{
	List<TransmissionFrame> getUnreadFrames();

	TransmissionFrame pickSingleUnreadFrame();

	List<TransmissionFrame> pickAllUnreadFrames();

	void appendData(byte[] buffer, int discardedLength, int lengthOfAppendedData);

	void appendData(SerializationReader data);

	void releaseFrameBuffer();
}

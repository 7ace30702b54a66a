/*
 * Converts between Java numbers and little-endian bytes using ByteBuffer, so 0x01020304 becomes 04
 * 03 02 01. The readers take an absolute start index and do not modify the array.
 */
package com.zennotor.vcc.shared.transmission;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class LittleEndianBitConverter
{
	private static final ByteOrder BIT_ORDER = ByteOrder.LITTLE_ENDIAN;

	public static byte[] getBytes(long l)
	{
		return ByteBuffer
			.allocate(TypeSize.LONG.size)
			.order(BIT_ORDER)
			.putLong(l)
			.array();
	}

	public static byte[] getBytes(int i)
	{
		return ByteBuffer
			.allocate(TypeSize.INT.size)
			.order(BIT_ORDER)
			.putInt(i)
			.array();
	}

	public static byte[] getBytes(float f)
	{
		return ByteBuffer
			.allocate(TypeSize.FLOAT.size)
			.order(BIT_ORDER)
			.putFloat(f)
			.array();
	}

	public static byte[] getBytes(final short s1)
	{
		return ByteBuffer
			.allocate(TypeSize.SHORT.size)
			.order(BIT_ORDER)
			.putShort(s1)
			.array();
	}

	/**
	 * Packs each int in 4 bytes back to back, so an array of 3 ints gives 12 bytes.
	 */
	public static byte[] getBytes(int[] array)
	{
		ByteBuffer buffer = ByteBuffer.allocate(array.length * 4).order(BIT_ORDER);

		for (int intItem : array)
			buffer.putInt(intItem);

		return buffer.array();
	}

	public static float toFloat(final byte[] bytes, int startIndex)
	{
		// Absolute ByteBuffer reads throw IndexOutOfBoundsException if the value would run past
		// the end of the array.
		return ByteBuffer.wrap(bytes).order(BIT_ORDER).getFloat(startIndex);
	}

	public static short toInt16(final byte[] bytes, int startIndex)
	{
		return ByteBuffer.wrap(bytes).order(BIT_ORDER).getShort(startIndex);
	}

	public static int toInt32(final byte[] bytes, int startIndex)
	{
		return ByteBuffer.wrap(bytes).order(BIT_ORDER).getInt(startIndex);
	}

	public static long toInt64(final byte[] bytes, int startIndex)
	{
		return ByteBuffer.wrap(bytes).order(BIT_ORDER).getLong(startIndex);
	}
}

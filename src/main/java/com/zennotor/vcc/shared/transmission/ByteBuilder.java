/*
 * Writes values in sequence into a fixed-size byte array. Each Append copies at the current offset
 * and then advances it, so calls must be chained in the order the fields are meant to appear.
 * Numbers go through LittleEndianBitConverter, so they land low byte first, and the array never
 * grows.
 */
package com.zennotor.vcc.shared.transmission;

public class ByteBuilder
{
	private final byte[] array;
	private int offset = 0;

	public ByteBuilder(final int size)
	{
		array = new byte[size];
		offset = 0;
	}

	public ByteBuilder Append(final byte[] arr)
	{
		ByteHelper.appendBytes(offset, array, arr, 0, arr.length);
		offset += arr.length;
		return this;
	}

	public ByteBuilder Append(final byte[] arr, int first, int length)
	{
		ByteHelper.appendBytes(offset, array, arr, first, length);
		offset += length;
		return this;
	}

	public ByteBuilder Append(final boolean b)
	{
		// True is stored as 1 and false as 0, the form ByteDeserializer.GetBool reads back.
		array[offset] = (byte) (b ? 1 : 0);
		offset += TypeSize.BOOLEAN.size;
		return this;
	}

	public ByteBuilder Append(final byte b1)
	{
		array[offset] = b1;
		offset += TypeSize.BYTE.size;
		return this;
	}

	public ByteBuilder Append(final int i1)
	{
		// AppendLocal copies without moving the offset, so the increment that follows is what
		// moves past the value; the two steps must stay in this order.
		AppendLocal(LittleEndianBitConverter.getBytes(i1));
		offset += TypeSize.INT.size;
		return this;
	}

	public ByteBuilder Append(final float f1)
	{
		AppendLocal(LittleEndianBitConverter.getBytes(f1));
		offset += TypeSize.FLOAT.size;
		return this;
	}

	public ByteBuilder Append(final short s1)
	{
		AppendLocal(LittleEndianBitConverter.getBytes(s1));
		offset += TypeSize.SHORT.size;
		return this;
	}

	public ByteBuilder Append(final long l1)
	{
		AppendLocal(LittleEndianBitConverter.getBytes(l1));
		offset += TypeSize.LONG.size;
		return this;
	}

	private ByteBuilder AppendLocal(final byte[] arr)
	{
		ByteHelper.appendBytes(offset, array, arr);
		return this;
	}

	/**
	 * Returns the backing array itself at its full constructed size, so bytes past the last Append
	 * stay zero.
	 */
	public byte[] GetBytes()
	{
		return array;
	}
}

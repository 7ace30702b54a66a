/*
 * Reads values in sequence from a byte array, starting at a given index and moving a cursor
 * forward by each value's size. Numbers are decoded little-endian, matching what ByteBuilder
 * writes.
 */
package com.zennotor.vcc.shared.transmission;

public class ByteDeserializer
{

	private int offset;
	private byte[] bytes;

	public ByteDeserializer(byte[] bytes, int startFrom)
	{
		this.bytes = bytes;
		this.offset = startFrom;
	}

	public int BytesLeft()
	{
		return bytes.length - offset;
	}

	public byte[] GetArray(int lengthOfArray)
	{
		byte[] partOfArray = ByteHelper.getPartOfArray(bytes, offset, lengthOfArray);
		offset += lengthOfArray;
		return partOfArray;
	}

	public boolean GetBool()
	{
		// Only the byte 1 counts as true; a stored 2 reads as false.
		boolean res = (bytes[offset] == 1);
		offset += TypeSize.BOOLEAN.size;
		return res;
	}

	public byte GetByte()
	{
		byte res = bytes[offset];
		offset += TypeSize.BYTE.size;
		return res;
	}

	public int GetByteUnsigned()
	{
		// Masking keeps the byte in 0 to 255, so 0xFF gives 255 instead of -1.
		int res = (int) bytes[offset] & 0xFF;
		offset += TypeSize.BYTE.size;
		return res;
	}

	public float GetFloat()
	{
		float res = LittleEndianBitConverter.toFloat(bytes, offset);
		offset += TypeSize.FLOAT.size;
		return res;
	}

	public int GetInt()
	{
		int res = LittleEndianBitConverter.toInt32(bytes, offset);
		offset += TypeSize.INT.size;
		return res;
	}

	public long GetLong()
	{
		long res = LittleEndianBitConverter.toInt64(bytes, offset);
		offset += TypeSize.LONG.size;
		return res;
	}

	public byte[] GetRemainingBytes()
	{
		return GetArray(BytesLeft());
	}

	public short GetShort()
	{
		short res = LittleEndianBitConverter.toInt16(bytes, offset);
		offset += TypeSize.SHORT.size;
		return res;
	}

	/**
	 * The cursor moves without any bounds check, and a negative count moves it back.
	 */
	public void SkipBytes(int howMany)
	{
		offset += howMany;
	}
}

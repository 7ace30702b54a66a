/*
 * Static byte-array and text helpers shared by the transmission classes: copying into a target at
 * an index, slicing, joining, comparing prefixes, listing bytes as decimals, and converting
 * between bytes, UTF-8 text and Base64 via android.util.Base64. The appendBytes overloads return a
 * next write index, which linkByteArrays chains to lay arrays end to end.
 */
package com.zennotor.vcc.shared.transmission;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import serialization2.SerializationReader;

public class ByteHelper
{
	/**
	 * Copies all of bytesToAppend into appendedArray and returns the index just after it.
	 */
	public static int appendBytes(final int firstFreeIndexOfAppendedArray, final byte[] appendedArray, final byte[] bytesToAppend)
	{
		return appendBytes(firstFreeIndexOfAppendedArray, appendedArray, bytesToAppend, 0, bytesToAppend.length);
	}

	public static int appendBytes(final int firstFreeIndexOfAppendedArray, final byte[] appendedArray, final byte[] bytesToAppend,
	                              final int firstIndexOfBytesToAppend, final int howManyBytesToAppend)
	{
		System.arraycopy(bytesToAppend, firstIndexOfBytesToAppend, appendedArray, firstFreeIndexOfAppendedArray, howManyBytesToAppend);

		return firstFreeIndexOfAppendedArray + bytesToAppend.length;
	}

	public final static String DEFAULT_ENCODING = "UTF8";

	/**
	 * Decodes howMany bytes starting at first as UTF-8 text, and gives null if the charset is not
	 * supported.
	 */
	public static String bytesToAsciiString(final byte[] bytes, int first, int howMany)
	{
		String res;
		try
		{
			res = new String(bytes, first, howMany, DEFAULT_ENCODING);
		}
		catch (UnsupportedEncodingException e)
		{
			res = null;
		}

		return res;
	}

	public static String bytesToAsciiString(final SerializationReader bytesReader)
	{
		return bytesToAsciiString(bytesReader, bytesReader.remaining());
	}

	/**
	 * Reads howMany bytes from the reader through readBytesOf and decodes them as UTF-8; a charset
	 * failure leaves the result null.
	 */
	public static String bytesToAsciiString(final SerializationReader bytesReader, final int howMany)
	{
		String res = null;
		try
		{
			res = new String(bytesReader.readBytesOf(howMany), 0, howMany, DEFAULT_ENCODING);
		}
		catch (UnsupportedEncodingException e)
		{
		}

		return res;
	}

	/**
	 * Encodes as UTF-8, wrapping the checked charset exception in a RuntimeException.
	 */
	public static byte[] asciiStringToBytes(final String str)
	{
		try
		{
			return str.getBytes(DEFAULT_ENCODING);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new RuntimeException(e);
		}
	}

	public static byte[] copyArray(final byte[] bytes)
	{
		byte[] copy = new byte[bytes.length];
		System.arraycopy(bytes, 0, copy, 0, bytes.length);
		return copy;
	}

	/**
	 * Writes each byte as an unsigned decimal followed by a comma, so {-1, 2} gives "255,2,".
	 */
	public static String convertByteArrayToString(byte[] bytes, int startFrom, int len)
	{
		StringBuilder builder = new StringBuilder(len * 5);

		for (int i = 0; i < len; i++)
		{
			builder.append((((int) bytes[startFrom + i]) & 0xFF) + ",");
		}

		return builder.toString();
	}

	public static void copy(byte[] a, int aFrom, byte[] b, int bFrom, int length)
	{
		System.arraycopy(a, aFrom, b, bFrom, length);
	}

	/**
	 * Null input returns null; NO_WRAP decodes Base64 text written without line breaks.
	 */
	public static byte[] decodeBase64toBytes(String text)
	{
		if (text == null)
			return null;

		try
		{
			return Base64.decode(text.getBytes(ByteHelper.DEFAULT_ENCODING), Base64.NO_WRAP);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new RuntimeException(e);
		}
	}

	public static String decodeBase64(String text)
	{
		try
		{
			return new String(Base64.decode(text.getBytes(ByteHelper.DEFAULT_ENCODING), Base64.NO_WRAP), ByteHelper.DEFAULT_ENCODING);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * @param howMuchBytesToReturn -- maximum length of returned array (if end of input byte array is reached, copy will be truncated)
	 */
	public static byte[] getChunkOfArray(final byte[] arr, final int indexOfArray, final int howMuchBytesToReturn)
	{
		// Clamps the count to what is left after indexOfArray: a 10-byte array with index 7 and a
		// request of 5 returns 3 bytes.
		return getPartOfArray(arr, indexOfArray, howMuchBytesToReturn <= (arr.length - indexOfArray) ? howMuchBytesToReturn : (arr.length - indexOfArray));
	}

	public static String encodeBase64ToString(final byte[] bytes)
	{
		try
		{
			// NO_WRAP keeps the encoded output on one line with no newline characters.
			byte[] encoded = Base64.encode(bytes, Base64.NO_WRAP);
			return new String(encoded, DEFAULT_ENCODING);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new RuntimeException(e);
		}
	}

	public static String encodeBase64ToString(final String input)
	{
		try
		{
			byte[] encoded = Base64.encode(input.getBytes(DEFAULT_ENCODING), Base64.NO_WRAP);
			return new String(encoded, DEFAULT_ENCODING);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new RuntimeException(e);
		}
	}

	public static byte[] getLastBytesOfArray(final byte[] arr, final int howMuchFromEnd)
	{
		// For a 10-byte array and howMuchFromEnd 3, copies indices 7 to 9.
		return getPartOfArray(arr, (arr.length - howMuchFromEnd), howMuchFromEnd);
	}

	public static byte[] getPartOfArray(final byte[] arr, final int start,
	                                    final int howMany)
	{
		// Arrays.copyOfRange pads with zero bytes if start + howMany runs past the end, and throws
		// if start is negative or beyond the length.
		return Arrays.copyOfRange(arr, start, start + howMany);
	}

	public static byte[] linkByteArrays(final byte[]... arrays)
	{
		// Sums the lengths first so the result is allocated once, then copies each array after the
		// previous one. {1,2} and {3} give {1,2,3}, and no arrays gives an empty result.
		int totalBytes = 0;

		for (byte[] bytes : arrays)
		{
			totalBytes += bytes.length;
		}

		byte[] result = new byte[totalBytes];

		int index = 0;
		for (byte[] bytes : arrays)
		{
			index = ByteHelper.appendBytes(index, result, bytes);
		}

		return result;
	}

	private ByteHelper()
	{
	}

	/**
	 * Compares the first keySize bytes of both arrays. If either is shorter than keySize, they
	 * match only with equal length and equal content. Lengths 10 and 10 with keySize 16 compare
	 * all 10 bytes, lengths 10 and 8 return false, and lengths 20 and 16 with keySize 16 compare
	 * the first 16.
	 */
	public static boolean AreArraysEqual(byte[] kar, byte[] key, int keySize)
	{
		int karLen = kar.length;
		int keyLen = key.length;

		int minLen = Math.min(karLen, keyLen);

		if (minLen < keySize)
		{
			if (keyLen != karLen)
				return false;

			keySize = minLen;
		}

		for (int x = 0; x < keySize; x++)
			if (kar[x] != key[x])
				return false;

		return true;
	}
}

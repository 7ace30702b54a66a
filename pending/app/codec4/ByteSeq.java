/*
 * Holds a growable byte array, built from a string through u269 or copied from an array, and
 * renders it as upper-case text through u269. append grows the array in place and returns this, so
 * calls chain; toByteArray hands out the live backing array.
 */
package app.codec4;

import com.sylatix.upgrade.c.u269;

import java.util.Arrays;
import java.util.Locale;

public final class ByteSeq
{
	private byte[] bytes;

	private ByteSeq(String hex)
	{
		bytes = u269.ˏ(hex);
	}

	private ByteSeq(byte[] original, int size)
	{
		bytes = new byte[size];

		System.arraycopy(original, 0, bytes, 0, size);
	}

	public static ByteSeq fromHex(String hex)
	{
		return new ByteSeq(hex);
	}

	public static ByteSeq copyOf(byte[] original)
	{
		return new ByteSeq(original, original.length);
	}

	public final String toText()
	{
		return new String(u269.ˊ(bytes)).toUpperCase(Locale.ENGLISH);
	}

	public final int size()
	{
		return bytes.length;
	}

	public final ByteSeq append(ByteSeq seq)
	{
		if(seq==null || seq.bytes==null) return this;

		// On a self-append the copy keeps the old contents and length: otherwise seq.bytes would
		// become the grown array, and for a 3-byte sequence, copying 6 bytes at offset 3 into 6
		// slots would throw.
		boolean sameInstance = seq==this;

		//When adding two sequences of the same instance, it is necessary to duplicate the content of seq
		if(sameInstance) seq = new ByteSeq(seq.bytes, seq.bytes.length);

		byte[] newBytes;

		int offset = bytes.length;
		int newSize = bytes.length + seq.bytes.length;

		// Appending an empty seq leaves the array as it is.
		if(newSize>bytes.length)
		{
			newBytes = new byte[newSize];

			System.arraycopy(bytes, 0, newBytes, 0, bytes.length);

			bytes = newBytes;
		}

		System.arraycopy(seq.bytes, 0, bytes, offset, seq.bytes.length);

		// Wipe the temporary duplicate
		if(sameInstance && seq.bytes!=null)
		{
			Arrays.fill(seq.bytes, (byte)0);
		}

		return this;
	}

	public final byte[] toByteArray()
	{
		return bytes;
	}

	public final String toString()
	{
		return new String(u269.ˊ(bytes)).toUpperCase(Locale.ENGLISH);
	}
}

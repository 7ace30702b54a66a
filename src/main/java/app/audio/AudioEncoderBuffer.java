/*
 * Accumulates audio samples in a fixed-size short array: put appends after the filled part,
 * alignedSize reports how much of it forms whole blocks, and advance drops consumed samples from
 * the front by shifting the remainder down. getSamples returns the backing array itself, so
 * callers read samples in place between put and advance.
 */
package app.audio;

import com.zennotor.vcc.android.VccSystemException;
import com.zennotor.vcc.android.logging.TraceLog;

public class AudioEncoderBuffer
{
	private final int capacity;
	private short[] samples;
	private int size;

	public AudioEncoderBuffer(int capacity)
	{
		this.capacity = capacity;
		samples = new short[capacity];
		size = 0;

		TraceLog.trace("[Audio encoder buffer] Created encoder buffer. Capacity: %s", capacity);
	}

	public void advance(int size)
	{
		TraceLog.trace("[Audio encoder buffer] Trying to advance by: %s", size);

		// Advancing by more than is stored throws; advancing by exactly the size empties the
		// buffer without copying.
		if (size > this.size)
			throw new VccSystemException("Invalid operation on buffer");

		int newSize = this.size - size;

		TraceLog.trace("[Audio encoder buffer] Advancing buffer: %s shorts. Size after: %s", size, newSize);

		for (int i = 0; i < newSize; ++i)
		{
			samples[i] = samples[i + size];
		}

		this.size = newSize;
	}

	public short[] getSamples()
	{
		return samples;
	}

	// Current size rounded down to a multiple of the given block length
	public int alignedSize(int rest)
	{
		return this.size - this.size % rest;
	}

	public void put(short[] audioSamples, int length)
	{
		TraceLog.trace("[Audio encoder buffer] Trying to put %s shorts", length);

		// The check uses >=, so the array never fills completely: with capacity 10 and size 6,
		// putting 4 throws while putting 3 succeeds.
		if (size + length >= capacity)
			throw new VccSystemException("Buffer overflow");

		for (int i = 0; i < length; ++i)
		{
			samples[size] = audioSamples[i];
			++size;
		}

		TraceLog.trace("[Audio encoder buffer] Putting %s  shorts. Size after: %s", length, size);
	}
}

/*
 * Holds one block of raw 16-bit PCM samples with its start time, duration and a tick timestamp,
 * all fixed at construction.
 */
package com.zennotor.vcc.shared.media.audio;

public class AudioSample {
	
	private final long startTime;

	//Ticks timestamp since the last zero hour
	private final long ticksSinceZeroHour;
	
	private final long duration;
	private final short[] data;
	
	public AudioSample(long startTime, long ticks, long duration, short[] data)
	{
		this.startTime = startTime;
		this.ticksSinceZeroHour = ticks;
		this.duration = duration;
		// The array is stored as given, not copied, so later changes by the caller show through
		// getData.
		this.data = data;
	}

	public short[] getData() {
		return data;
	}

	public long getDuration() {
		return duration;
	}

	public long getStartTime() {
		return startTime;
	}
	
	public long getTicksSinceZeroHour() {
		return ticksSinceZeroHour;
	}
	
}

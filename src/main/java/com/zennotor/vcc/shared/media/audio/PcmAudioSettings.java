/*
 * Holds a PCM format (sample rate, channels, bits per sample), maps it to Android AudioFormat
 * constants, and converts between durations and byte lengths.
 */
package com.zennotor.vcc.shared.media.audio;

import android.media.AudioFormat;

import com.zennotor.vcc.android.VccSystemException;
import com.zennotor.vcc.android.helpers.DeviceInfoHelper;

public class PcmAudioSettings {
	public PcmAudioSettings(int samplesPerSecond, int channels, int bitsPerSample) {
		this.samplesPerSecond = samplesPerSecond;
		this.channels = channels;
		this.bitsPerSample = bitsPerSample;
	}
	
	private int samplesPerSecond;
	private int channels;
	private int bitsPerSample;
	
	public int getSamplesPerSecond() {
		return samplesPerSecond;
	}
	
	public int getChannels() {
		return channels;
	}
	
	public int getBitsPerSample() {
		return bitsPerSample;
	}
	
	public int getRecordingSamplesPerSecond() {
		if (DeviceInfoHelper.checkDeviceAudioStreamerNoCompatibility())//incompatible devices record at 8000Hz
		{
			return 8000;
		}
		else
			return getSamplesPerSecond();
	}
	
	/**
	 * Only 8 and 16 bits are mapped; any other value throws.
	 */
	public int getBitsPerSampleAudioFormat() {
		switch (bitsPerSample) {
			case 8: return AudioFormat.ENCODING_PCM_8BIT;
			case 16: return AudioFormat.ENCODING_PCM_16BIT;
		}
		
		throw new VccSystemException("Invalid bitsPerSample: " + bitsPerSample);
	}
	
	/**
	 * Returns output channel masks; a channel count other than 1 or 2 throws.
	 */
	public int getChannelsAudioFormat() {
		switch (channels) {
			case 1: return AudioFormat.CHANNEL_OUT_MONO;
			case 2: return AudioFormat.CHANNEL_OUT_STEREO;
		}
		
		throw new VccSystemException("Invalid channels count: " + channels);
	}
	
	/**
	 * Example: 20 ms at 16000 Hz mono 16-bit is 0.02 * 32000 bytes/s = 640 bytes; the float result
	 * is truncated.
	 */
	public int getBufferLengthBytesFromSampleDuration(int milliseconds) {
		return (int)(((float)milliseconds) / 1000.0f * ((float)samplesPerSecond * channels * bitsPerSample / 8.0f));
	}
	
	/**
	 * The result is in ten-millionths of a second, with 8E7 combining 8 bits per byte and 1E7
	 * units per second; e.g. 640 bytes at 16000 Hz mono 16-bit gives 200,000, i.e. 20 ms.
	 */
	public long getSampleDurationTicksFromBufferLength(int bufferLength) {
		return (long)(8E7 * bufferLength / (samplesPerSecond * channels * bitsPerSample));
	}
}

/*
 * Accumulates PCM samples and Speex-encodes them in chunks of 100 ms, returning 0 while too little
 * audio is buffered.
 */
package com.zennotor.vcc.shared.media.audio;

import com.zennotor.util.Stopwatch;
import com.zennotor.vcc.android.encoding.audio.speex.VccSpeexEncoder;
import com.zennotor.vcc.android.logging.TraceLog;

import app.audio.AudioEncoderBuffer;

public class SpeexEncoderAdapter {
	
	private final int frameSizeSamples;
	private final VccSpeexEncoder encoder;
	
	private AudioEncoderBuffer buffer;
	private final int bytesPerSample = 2;
	private final int pcmSamplesPerChunk;
	
	public SpeexEncoderAdapter(int samplesPerSecond) {
		// For example, 16000 Hz gives 1600 samples per chunk, passed to the encoder as 3200 bytes.
		pcmSamplesPerChunk = samplesPerSecond * 100 / 1000;
		encoder = new VccSpeexEncoder(SpeexEncodingHelper.getBandMode(samplesPerSecond), pcmSamplesPerChunk * bytesPerSample);
		frameSizeSamples = encoder.getHandle();
		buffer = new AudioEncoderBuffer(10240);
	}
	
	/**
	 * Appends the new samples and asks the buffer for its size aligned to frameSizeSamples. Once
	 * that reaches a full chunk, it encodes that many samples from the start and advances the
	 * buffer past them, so leftovers wait for the next call.
	 */
	public int encodePcm(short[] pcmSamples, int pcmSamplesCount, byte[] encodedBuffer) {
		buffer.put(pcmSamples, pcmSamplesCount);
		
		int bufferAlignedSize = buffer.alignedSize(frameSizeSamples);
		if (bufferAlignedSize < pcmSamplesPerChunk)
			return 0;
		
		TraceLog.trace("encoding pcm buffer of size: %s", bufferAlignedSize);
		Stopwatch timer = Stopwatch.startNew();
		
		int encodedSize = encoder.encodeFrame(buffer.getSamples(), 0, bufferAlignedSize, encodedBuffer);
		
		TraceLog.trace("audio sample encoding time: %s", (float)timer.stop().getElapsedMillis());
		buffer.advance(bufferAlignedSize);
		
		return encodedSize;
	}
}

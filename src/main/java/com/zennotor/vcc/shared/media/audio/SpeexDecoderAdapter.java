/*
 * Implements IAudioDecoder over VccSpeexDecoder. The band mode comes from the stream's sample
 * rate, and the output format is built from the same encoding parameters. Decoding is passed
 * straight through, and dispose destroys the decoder, so it must be the last call.
 */
package com.zennotor.vcc.shared.media.audio;

import com.zennotor.vcc.android.encoding.audio.speex.BandMode;
import com.zennotor.vcc.android.encoding.audio.speex.VccSpeexDecoder;
import com.zennotor.vcc.android.rest.SpeexEncodingParams;

public class SpeexDecoderAdapter implements IAudioDecoder {
	
	private VccSpeexDecoder speexDecoder;
	private final int frameSize;
	private final int maxBufferSize = 160000;
	private final PcmAudioSettings outputPcmFormat;

	public SpeexDecoderAdapter(SpeexEncodingParams encodingParams) {
		speexDecoder = new VccSpeexDecoder();
		BandMode bandMode = SpeexEncodingHelper.getBandMode(encodingParams.getSamplesPerSecond());
		// init receives the band mode's value and maxBufferSize, and its return value is kept as
		// frameSize; an unsupported rate has already thrown in getBandMode.
		frameSize = speexDecoder.init(bandMode.getValue(), maxBufferSize);
		this.outputPcmFormat = new PcmAudioSettings(encodingParams.getSamplesPerSecond(), encodingParams.getChannels(), encodingParams.getBitsPerSample());
	}

	@Override
	public void decode(byte[] encodedBuffer, int offset, int dataSize, short[] buffer) {
		speexDecoder.decode(encodedBuffer, offset, dataSize, buffer);
	}

	public PcmAudioSettings getOutputPcmFormat() {
		return this.outputPcmFormat;
	}
	
	public void dispose() {
		speexDecoder.destroy();
	}
}

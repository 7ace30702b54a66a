/*
 * Creates an IAudioDecoder matching the given encoding parameters.
 */
package com.zennotor.vcc.shared.media.audio;

import com.zennotor.vcc.android.rest.EncodingParamsDTO;

public interface IAudioDecoderFactory {
	IAudioDecoder createDecoder(EncodingParamsDTO encodingParams);
}

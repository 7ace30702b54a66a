/*
 * Builds an audio decoder from encoding parameters received from the other side. It first checks
 * that the codec id is Speex and the codec version is 1. It then decodes the codec private data
 * from UTF-8 bytes and deserializes it into SpeexEncodingParams, which configure a
 * SpeexDecoderAdapter. A codec or version mismatch, or a charset failure, is thrown as a
 * VccSystemException.
 */
package com.zennotor.vcc.shared.media.audio;

import injection.config.AppScope;
import com.zennotor.vcc.android.VccSystemException;
import com.zennotor.vcc.android.rest.EncodingParamsDTO;
import com.zennotor.vcc.android.rest.SpeexEncodingParams;
import com.zennotor.vcc.shared.helpers.DataContractSerializer;

import java.io.UnsupportedEncodingException;

@AppScope
public class AudioDecoderFactory implements IAudioDecoderFactory {

	private final DataContractSerializer dataSerializer;
	
	public AudioDecoderFactory(DataContractSerializer dataSerializer)
	{
		this.dataSerializer = dataSerializer;
	}
	
	@Override
	public IAudioDecoder createDecoder(EncodingParamsDTO codecSettings) {
		
		if(codecSettings.getCodec().intValue() != AudioCodecs.Speex.getId())
		{
			throw new VccSystemException("Unsupported audio codec: " + codecSettings.getCodec());
		}
		
		// Version 1 is the only version AudioEncodingSettingsFactory writes, so it is the only
		// layout of private data this method can read.
		if(codecSettings.getCodecVersion().intValue() != 1)
		{
			throw new VccSystemException("Unsupported speex encoder version: " + codecSettings.getCodecVersion());
		}
		
		SpeexEncodingParams params = deserializeEncodingParams(codecSettings.getCodecPrivateData());
		return new SpeexDecoderAdapter(params);
	}

	private SpeexEncodingParams deserializeEncodingParams(byte[] codecSettings)
	{
		try {
			// AudioEncodingSettingsFactory stores the serialized parameters as UTF-8 bytes, so the
			// same charset must be used here to get back the identical text.
			String serializedParams = new String(codecSettings, "UTF-8");
			return dataSerializer.deserialize(serializedParams, SpeexEncodingParams.class);
		} catch (UnsupportedEncodingException e) {
			throw new VccSystemException("Couldn't deserialize audio encoding params. Cause: ", e);
		}
	}
	
}

/*
 * Pairs the raw PCM capture format with the parameters that describe how that audio is encoded.
 * AudioEncodingSettingsFactory builds both from the same sample rate, channel count and bit depth,
 * so the two halves agree.
 */
package com.zennotor.vcc.shared.media.audio;

import com.zennotor.vcc.android.rest.EncodingParamsDTO;

public class AudioEncodingSettings {
	private final PcmAudioSettings pcmAudioSettings;
	private final EncodingParamsDTO encodingParamsDTO;
	
	public AudioEncodingSettings(PcmAudioSettings pcmSettings, EncodingParamsDTO encodingParams)
	{
		this.pcmAudioSettings = pcmSettings;
		this.encodingParamsDTO = encodingParams;
	}

	public EncodingParamsDTO getEncodingParamsDTO() {
		return encodingParamsDTO;
	}

	public PcmAudioSettings getPcmAudioSettings() {
		return pcmAudioSettings;
	}
	 
	
}

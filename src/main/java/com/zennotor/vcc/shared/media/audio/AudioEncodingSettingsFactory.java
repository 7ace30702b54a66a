/*
 * Picks a capture sample rate that the device supports, then builds matching PCM settings and
 * Speex encoding parameters from it. getEncodingSettings probes AudioRecord for the first usable
 * rate. It then fills an EncodingParamsDTO with the Speex codec id, version 1, and
 * SpeexEncodingParams serialized to UTF-8 bytes as private data, which AudioDecoderFactory
 * reverses. The rate, mono channel count and 16-bit depth go into both halves.
 */
package com.zennotor.vcc.shared.media.audio;

import injection.config.AppScope;
import android.media.AudioFormat;
import android.media.AudioRecord;

import com.zennotor.vcc.android.VccSystemException;
import com.zennotor.vcc.android.helpers.DeviceInfoHelper;
import com.zennotor.vcc.android.rest.EncodingParamsDTO;
import com.zennotor.vcc.android.rest.SpeexEncodingParams;
import com.zennotor.vcc.shared.helpers.DataContractSerializer;

import java.io.UnsupportedEncodingException;

import timber.log.Timber;

@AppScope
public class AudioEncodingSettingsFactory implements IAudioEncodingSettingsFactory {
	
	/**
	 * Rate used in place of the usual list, only on devices flagged by DeviceInfoHelper.
	 */
	final static int VOIP_SAMPLE_RATE = 8000;
	
	private final int CHANNELS = 1;
	private final int PCM_BITS_PER_SAMPLE = 16;
	private final DataContractSerializer dataSerializer;
	
	public AudioEncodingSettingsFactory(DataContractSerializer dataSerializer)
	{
		this.dataSerializer = dataSerializer;
	}
	@Override
	public AudioEncodingSettings getEncodingSettings() {
		
		return createSpeexSettings();
	}

	private AudioEncodingSettings createSpeexSettings()
	{
		// Probed again on every call, so each settings object reflects the device's AudioRecord
		// support at that moment.
		int sampleRate = getSupportedSamplingRate();
		PcmAudioSettings pcmSettings = new PcmAudioSettings(sampleRate, CHANNELS, PCM_BITS_PER_SAMPLE);
		EncodingParamsDTO encodingParams = new EncodingParamsDTO();
		encodingParams.setCodec(AudioCodecs.Speex.getId());
		encodingParams.setCodecVersion(1);

		SpeexEncodingParams speexParams = new SpeexEncodingParams();
		speexParams.setSamplesPerSecond(sampleRate);
		speexParams.setChannels(CHANNELS);
		speexParams.setBitsPerSample(PCM_BITS_PER_SAMPLE);
		
		try {
			
			// The serializer's text output becomes the codec private data, which the receiver
			// decodes with the same charset.
			String serializedParams =  dataSerializer.serialize(speexParams);
			encodingParams.setCodecPrivateData(serializedParams.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {

			throw new VccSystemException("Couldn't serialize audio codec header", e);
		}
		
		return new AudioEncodingSettings(pcmSettings, encodingParams);
	}
	
	private int getSupportedSamplingRate()
    {
		// Candidates are tried in order, so 32000 is chosen over 16000 whenever both pass the
		// probe.
		int[] supportedSampleRates = new int[] { 32000, 16000 };
	    
	    if (DeviceInfoHelper.checkDeviceAudioStreamerNoCompatibility())
	    	supportedSampleRates = new int[] { VOIP_SAMPLE_RATE };

        int minimumAppSupportSampleRate = 0;
        
        for(int sampleRate : supportedSampleRates)
        {
        	// Probes mono 16-bit PCM, the same format that PCM_BITS_PER_SAMPLE and CHANNELS
        	// describe.
        	int bufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        	Timber.d("getSupportedSamplingRate, testing sample rate: %s, buffer size: %s", sampleRate, bufferSize);
            // getMinBufferSize returns a positive size only for a supported configuration; its
            // error codes are negative, so those rates are skipped.
            if (bufferSize > 0)
            {
                minimumAppSupportSampleRate = sampleRate;
                break;
            }
        }

        // Zero can only mean no candidate passed the probe, because every candidate rate is
        // nonzero.
        if(minimumAppSupportSampleRate == 0)
        {
        	throw new VccSystemException("Device does not support required audio sample rate (32kHz or 16kHz)");
        }
        
        return minimumAppSupportSampleRate;
    }
	
	
}

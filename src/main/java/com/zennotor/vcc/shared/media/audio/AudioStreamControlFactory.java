/*
 * Builds the control frames that mark and signal an audio stream: end of stream, start of stream,
 * and stream state changes. Each method wraps a new DTO in a ControlFrame together with the shared
 * serializer. Only the start frame depends on the settings factory, from which it takes the
 * encoding parameters.
 */
package com.zennotor.vcc.shared.media.audio;

import injection.config.AppScope;
import com.zennotor.vcc.android.rest.EndOfStreamDTO;
import com.zennotor.vcc.android.rest.StartOfStreamDTO;
import com.zennotor.vcc.android.rest.StreamState;
import com.zennotor.vcc.android.rest.StreamStateChangedDTO;
import com.zennotor.vcc.shared.helpers.DataContractSerializer;
import com.zennotor.vcc.shared.media.controlframes.ControlFrame;

@AppScope
public class AudioStreamControlFactory implements IAudioStreamControlFactory {

	private final DataContractSerializer dataSerializer;
	private final IAudioEncodingSettingsFactory audioEncodingSettingsFactory;
	
	public AudioStreamControlFactory(IAudioEncodingSettingsFactory audioEncodingSettingsFactory, DataContractSerializer dataSerializer)
	{
		this.audioEncodingSettingsFactory = audioEncodingSettingsFactory;
		this.dataSerializer = dataSerializer;
	}
	
	@Override
	public ControlFrame getEndOfStreamFrame() {
		return new ControlFrame(new EndOfStreamDTO(), dataSerializer);
	}

	@Override
	public ControlFrame getStartOfStreamFrame() {
		
		// New settings are requested for each start frame, so the sample rate is probed again and
		// the advertised parameters match what the device supports now.
		AudioEncodingSettings audioEncodingSettings = audioEncodingSettingsFactory.getEncodingSettings();
		StartOfStreamDTO startOfStreamDto = new StartOfStreamDTO();
		// Only the encoding parameters are sent; the PCM half of the settings is not used here.
		startOfStreamDto.setEncodingParams(audioEncodingSettings.getEncodingParamsDTO());
		
		return new ControlFrame(startOfStreamDto, dataSerializer);
	}

	@Override
	public ControlFrame getStreamStateChangeFrame(StreamState state) {
		
		StreamStateChangedDTO streamStateChangedDto = new StreamStateChangedDTO();
		// The state is passed through unchecked, so any StreamState value, including null, ends up
		// in the frame.
		streamStateChangedDto.setState(state);
		
		return new ControlFrame(streamStateChangedDto, dataSerializer);
	}

}

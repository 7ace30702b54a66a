/*
 * Sends audio stream control frames over one audio channel, tagging each as Control content so it
 * is sent as control rather than as media data. Each method asks the control factory for a newly
 * built frame, logs the action and passes the frame straight to the channel. No state is kept
 * between calls, so the order of start, state change and end messages is decided by the caller.
 */
package com.zennotor.vcc.shared.media.audio;

import com.zennotor.vcc.android.rest.StreamState;
import com.zennotor.vcc.shared.communication.IChannel;
import com.zennotor.vcc.shared.helpers.DataContractSerializer;
import com.zennotor.vcc.shared.transmission.MediaContent;

import timber.log.Timber;

public class AudioStreamControlHelper {

	private final IChannel audioChannel;
	private final IAudioStreamControlFactory audioStreamControlFactory;
	private final DataContractSerializer dataContractSerializer;
	
	public AudioStreamControlHelper(IChannel audioChannel, IAudioStreamControlFactory audioStreamControlFactory, DataContractSerializer dataContractSerializer)
	{
		this.audioChannel = audioChannel;
		this.audioStreamControlFactory = audioStreamControlFactory;
		this.dataContractSerializer = dataContractSerializer;
	}
	
	public void sendEndOfStream()
	{
		Timber.d("Sending end of stream for audio channel");
		audioChannel.send(MediaContent.MediaContentTypes.Control, audioStreamControlFactory.getEndOfStreamFrame());
	}
	
	public void sendStartOfStream()
	{
		Timber.d("Sending start of stream for audio channel");
		// Building the start frame probes the device sample rate again, and that probe can throw a
		// VccSystemException before anything is sent.
		audioChannel.send(MediaContent.MediaContentTypes.Control, audioStreamControlFactory.getStartOfStreamFrame());
	}
	
	public void sendStreamStateChange(StreamState state)
	{
		// The state is put into the log message with its toString form.
		Timber.d("Sending stream state change (" + state + ") for audio channel");
		audioChannel.send(MediaContent.MediaContentTypes.Control, audioStreamControlFactory.getStreamStateChangeFrame(state));
	}
}

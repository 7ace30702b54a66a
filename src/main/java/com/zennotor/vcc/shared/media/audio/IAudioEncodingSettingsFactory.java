/*
 * Supplies the AudioEncodingSettings from which the streamer reads its PCM settings.
 */
package com.zennotor.vcc.shared.media.audio;

public interface IAudioEncodingSettingsFactory {
	AudioEncodingSettings getEncodingSettings();
}

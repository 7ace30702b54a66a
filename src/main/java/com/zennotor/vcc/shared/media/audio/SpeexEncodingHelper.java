/*
 * Maps a sample rate to a Speex band mode: 8000, 16000 and 32000 Hz become Narrow, Wide and
 * UltraWide. Any other rate throws, so both Speex adapters fail to construct for it.
 */
package com.zennotor.vcc.shared.media.audio;

import com.zennotor.vcc.android.VccSystemException;
import com.zennotor.vcc.android.encoding.audio.speex.BandMode;

import timber.log.Timber;

public class SpeexEncodingHelper {
	public static BandMode getBandMode(int samplesPerSecond) {
		Timber.d("Speex encoding band mode for sample rate: %d", samplesPerSecond);
		switch (samplesPerSecond) {
			case 8000: return BandMode.Narrow;
			case 16000: return BandMode.Wide;
			case 32000: return BandMode.UltraWide;
			default: throw new VccSystemException("No speex band mode for sample rate " + samplesPerSecond);
		}
	}
}

/*
 * Receives each MediaSample through onSample.
 */
package com.zennotor.util.nio;

import com.zennotor.vcc.shared.media.MediaSample;

public interface SampleListener {

	void onSample( MediaSample sample );

}

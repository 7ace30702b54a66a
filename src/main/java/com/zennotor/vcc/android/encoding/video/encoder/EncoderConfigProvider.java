/*
 * Supplies frame dimensions, bitrate and libvpx encoder configs for a requested width and height.
 */
package com.zennotor.vcc.android.encoding.video.encoder;

import com.google.libvpx.LibVpxEncConfig;

public interface EncoderConfigProvider
{
        void initialize();
		LibVpxEncConfig getVpxEncConfig(int w, int h);
		int getWidth();
		int getHeight();
		int getBitRateKbps();
}

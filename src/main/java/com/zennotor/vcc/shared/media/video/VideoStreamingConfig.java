/*
 * Adapts EncoderConfigProvider to IVideoStreamingConfig by forwarding bit rate, width and height
 * to it.
 */
package com.zennotor.vcc.shared.media.video;

import injection.config.AppScope;
import com.zennotor.vcc.android.encoding.video.encoder.EncoderConfigProvider;

@AppScope
public class VideoStreamingConfig implements IVideoStreamingConfig {
    private final EncoderConfigProvider vp8ConfigurationProvider;

    public VideoStreamingConfig(EncoderConfigProvider vp8ConfigurationProvider) {
        this.vp8ConfigurationProvider = vp8ConfigurationProvider;
    }

    @Override 
    public int getBitRate() {
        // Nothing is cached, so each call reflects the provider's current values.
        return this.vp8ConfigurationProvider.getBitRateKbps();
    }

    @Override 
    public int getHeight() {
        return this.vp8ConfigurationProvider.getHeight();
    }

    @Override 
    public int getWidth() {
        return this.vp8ConfigurationProvider.getWidth();
    }
}

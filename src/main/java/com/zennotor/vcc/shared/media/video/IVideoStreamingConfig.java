/*
 * Read-only video stream settings: bit rate, width and height.
 */
package com.zennotor.vcc.shared.media.video;

public interface IVideoStreamingConfig {
    int getBitRate();

    int getHeight();

    int getWidth();
}

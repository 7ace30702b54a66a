/*
 * Supplies media buffering settings: the A/V sync switch plus audio buffer counts and buffer
 * lengths, set separately for HTTP and TCP.
 */
package com.zennotor.vcc.shared.configuration;

public interface IMediaBufferingConfiguration {
  boolean isAvSynchronizationDisabled();

  int getHttpAudioPlayerBuffersCount();

  int getMediaBuffersLengthHttpMilliseconds();

  int getTcpAudioPlayerBuffersCount();

  int getMediaBuffersLengthTcpMilliseconds();

  int getAdditionalBufferingTimeMilliseconds();
}

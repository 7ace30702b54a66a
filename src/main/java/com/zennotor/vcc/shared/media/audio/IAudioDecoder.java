/*
 * Decodes encoded bytes into PCM samples, reports the output format, and disposes.
 */
package com.zennotor.vcc.shared.media.audio;

public interface IAudioDecoder {
  void decode(byte[] encodedBuffer, int offset, int size, short[] buffer);

  PcmAudioSettings getOutputPcmFormat();

  void dispose();
}

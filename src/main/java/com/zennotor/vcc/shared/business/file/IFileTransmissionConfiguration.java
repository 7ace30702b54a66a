/*
 * Supplies the tuning numbers for file transmission: chunk sizes, minimum interval, error
 * threshold and chunk-size reduction throttle time.
 */
package com.zennotor.vcc.shared.business.file;

public interface IFileTransmissionConfiguration {
    int[] getFileTransmissionChunkSizes();

    int getFileTransmissionMinimumIntervalMs();

    int getFileTransmissionErrorThreshold();

    int getFileTransmissionChunkSizeReductionThrottleTimeMs();
}

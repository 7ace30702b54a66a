/*
 * Steps through a caller-supplied array of chunk sizes, starting at the last entry and moving one
 * index down or up per call without leaving the array bounds.
 */
package com.zennotor.vcc.shared.business.file;

public class FileTransmissionSpeed {

    private int[] chunkSizes;
    private int currentSpeedIndex;

    /**
     * The array must be non-empty for getChunkSize to return a value.
     */
    public FileTransmissionSpeed(int[] chunkSizes) {
        this.chunkSizes = chunkSizes;

        currentSpeedIndex = chunkSizes.length - 1;
    }

    public int getChunkSize() {
        return chunkSizes[currentSpeedIndex];
    }

    public boolean increaseIfPossible() {
        if (currentSpeedIndex == chunkSizes.length - 1) {
            return false;
        }

        currentSpeedIndex += 1;

        return true;
    }

    public boolean reduceIfPossible() {
        if (currentSpeedIndex == 0) {
            return false;
        }

        currentSpeedIndex -= 1;

        return true;
    }
}

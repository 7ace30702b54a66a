/*
 * Holds the outcome reported when a transmission finished and a flag for whether it was
 * terminated; both are set only in the constructor and are exposed read-only.
 */
package com.zennotor.vcc.shared.business.file;

import com.zennotor.vcc.android.rest.FileTransmissionFinishedResult;

public class FileTransmissionResult {

    private FileTransmissionFinishedResult sendFinished;
    private boolean terminated;

    public FileTransmissionResult(FileTransmissionFinishedResult sendFinished, boolean terminated) {
        this.sendFinished = sendFinished;
        this.terminated = terminated;
    }

    public FileTransmissionFinishedResult getSendFinished() {
        return sendFinished;
    }

    public boolean isTerminated() {
        return terminated;
    }
}

/*
 * Lifecycle contract for one file transfer identified by a UUID: start, pause, resume, stop and
 * cancel, plus its status and file metadata.
 */
package com.zennotor.vcc.shared.business.file;

import java.util.UUID;

public interface IVccFileTransmitter {

    void startTransmission();

    void resume();

    void pause();

    void stop();

    void cancel(boolean isInCall);

    boolean isRunning();

    FileTransmissionInfo getFileInfo();

    UUID getTransmissionId();
}

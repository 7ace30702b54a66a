/*
 * Contract for an upload of an in-memory byte array. Start hands over the bytes together with
 * type, metadata, chunk-speed state, configuration, interaction and a history flag. Resume, pause,
 * stop and cancel then control the upload, and isRunning reports whether it is active.
 */
package com.zennotor.vcc.shared.business.file;

import com.zennotor.vcc.android.rest.UploadFileType;
import com.zennotor.vcc.shared.interaction.IInteractionObject;

import io.reactivex.Single;

public interface CobrowsingFileUploadManager {
    public void start(byte[] fileBytes,
                      UploadFileType fileType,
                      FileTransmissionInfo fileInfo,
                      FileTransmissionSpeed fileTransmissionSpeed,
                      IFileTransmissionConfiguration fileTransmissionConfiguration,
                      IInteractionObject interactionObject,
                      boolean forHistory);

    public void resume();

    public void pause();

    public void stop();

    public void cancel();

    public boolean isRunning();

    public Single<Boolean> hasFiles();
}

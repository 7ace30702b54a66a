/*
 * Exposes a downloaded file's bytes, its start event, and a historical flag that this interface
 * can only set.
 */
package com.zennotor.vcc.shared.business.file;

import file.events.SendFileStartedDtoEvent;

public interface IVccFileDownloader {
    boolean isFileHistorical();
    void setFileIsHistorical();
    SendFileStartedDtoEvent getSendFileStartedDtoEvent();
    byte[] getBytes();
}

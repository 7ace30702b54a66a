/*
 * A transmitter that also exposes the raw bytes being uploaded.
 */
package com.zennotor.vcc.shared.business.file;

public interface IVccFileUploader extends IVccFileTransmitter {
    byte[] getBytes();
}

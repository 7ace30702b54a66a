/*
 * Declares callbacks for when the next file download starts and when a download finishes.
 */
package com.zennotor.vcc.shared.business.file

/**
 * Callbacks of downloading
 */
interface OnFileDownloadStepListener {

    fun onStartDownloadingNextFile(currentTransfer: VccFileDownloader)

    fun onDownloadFileFinished(fileTransmissionInfo: FileTransmissionInfo)

}

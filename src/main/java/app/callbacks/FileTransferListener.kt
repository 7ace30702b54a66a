/*
 * Merges the download and upload callbacks, so one implementer receives all nine.
 */
package app.callbacks

interface FileTransferListener : FileDownloadListener, FileUploadListener

/*
 * Declares a readable and writable nullable slot that holds one upload listener.
 */
package app.tree.factory

interface UploadFileListenerHolder {
    var uploadFileListener: UploadFileListener?
}

/*
 * Declares callbacks for picking a file from storage or taking a photo.
 */
package app.tree.factory

interface UploadFileListener {
    fun onPickFileFromStorageClicked()
    fun onTakePhotoClicked()
}

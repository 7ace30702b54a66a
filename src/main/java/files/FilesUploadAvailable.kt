/*
 * Action carrying one flag saying whether file upload is available.
 */
package files

data class FilesUploadAvailable(
    val available: Boolean
) : FilesAction

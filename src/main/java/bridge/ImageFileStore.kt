/*
 * Declares storage for image bytes. It saves them under a file name and resolves a stored image's
 * path or File from a uri; each operation takes optional ImageParams.
 */
package bridge

import params.ImageParams
import java.io.File

interface ImageFileStore {
    fun saveImage(
        imageBytes: ByteArray,
        imageFileName: String,
        imageParams: ImageParams?
    ): Pair<String, File>

    fun getImagePath(
        uri: String,
        imageParams: ImageParams?
    ): String

    fun getImageFile(
        uri: String,
        imageParams: ImageParams?
    ): File
}

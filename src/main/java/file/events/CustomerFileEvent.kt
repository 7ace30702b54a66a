/*
 * Describes a file the customer picked, with its source, MIME type and extension; description and
 * sent state can change only inside the class.
 */
package file.events

import android.net.Uri
import java.io.FileInputStream

data class CustomerFileEvent(
    val uri: Uri?,
    val inputStream: FileInputStream?,
    val mimeType: String,
    val extension: String,
    val isPictureFile: Boolean,
) {

    var description: String? = null
        private set

    var isSent: Boolean = false
        private set

    val hasNoInputStream: Boolean
        get() = inputStream == null
}

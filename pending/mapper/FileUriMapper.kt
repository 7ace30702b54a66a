/*
 * Turns local file URIs into File objects and returns null for any other URI.
 */
package mapper

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import coil.util.h
import coil.util.q
import java.io.File

/**
 * Maps [Uri]s with the scheme 'file' or no scheme into [File]s.
 */
class FileUriMapper : Mapper<Uri, File> {

    override fun map(data: Uri, options: Options): File? {
        if (!isLocalFileUri(data)) return null
        return if (data.scheme == ContentResolver.SCHEME_FILE) {
            data.path?.let { File(it) }
        } else {
            // With no scheme, the whole URI string is the path, so "/sdcard/a.png" becomes that
            // file.
            File(data.toString())
        }
    }

    /**
     * Besides the q and h checks, a URI must have no scheme or the file scheme, and an absolute
     * path. A missing path counts as empty and fails.
     */
    private fun isLocalFileUri(data: Uri): Boolean {
        return !data.q() &&
            (data.scheme == null || data.scheme == ContentResolver.SCHEME_FILE) &&
            (data.path ?: "").startsWith('/') && data.h() != null
    }
}

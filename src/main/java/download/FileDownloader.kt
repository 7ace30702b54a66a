/*
 * Declares a suspending download from a URL into a destination file.
 */
package download

import java.io.File

public interface FileDownloader {
    public suspend fun downloadFile(url: String, destination: File): Boolean
}

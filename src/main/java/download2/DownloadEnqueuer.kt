/*
 * Hands a URL to the system DownloadManager as a new download whose notification is shown while it
 * runs and stays after it completes.
 */
package download2

import android.app.DownloadManager
import android.net.Uri

class DownloadEnqueuer(private val downloadManager: DownloadManager) {

    private fun buildRequest(url: String): DownloadManager.Request {
        return DownloadManager.Request(Uri.parse(url))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
    }

    fun enqueueUrl(url: String) {
        downloadManager.enqueue(buildRequest(url))
    }
}

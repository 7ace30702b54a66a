/*
 * Queues a file download with the system DownloadManager and saves the file in the public
 * Downloads directory. The request takes its MIME type from the file type and its title from the
 * file name. It shows a notification while the download runs and after it completes.
 */
package eu.pelravex.vas.download;

import app.download.ServiceHandler;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import kotlin.text.StringsKt;

public final class FileDownloader implements ServiceHandler {

    @Override
    public void handle(Context context, Downloadable code) {
        DownloadManager downloadService = ContextCompat.getSystemService(context, DownloadManager.class);
        // If the download service is unavailable, the call does nothing and reports no error.
        if (downloadService != null) {
            downloadService.enqueue(buildRequest(code));
        }
    }

    private DownloadManager.Request buildRequest(Downloadable downloadable) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadable.getUrl()));
        request.setMimeType(downloadable.getFileType().getMimeType());
        // The file name gets the type's extension unless it already ends with it: "report" as a
        // PDF becomes "report.pdf", while "report.pdf" stays unchanged.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, appendExtension(downloadable.getFileName(), downloadable.getFileType().getFileExtension()));
        request.setTitle(downloadable.getFileName());
        // Media scanning is requested only on releases below Android Q.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            request.allowScanningByMediaScanner();
        }
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        return request;
    }

    private String appendExtension(String fileName, String fileExtension) {
        // The extension is appended only when the name does not already end with it (case-sensitive).
        if (!StringsKt.endsWith(fileName, fileExtension, false)) {
            return fileName + fileExtension;
        } else {
            return fileName;
        }
    }
}

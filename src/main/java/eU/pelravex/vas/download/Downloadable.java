/*
 * Parcelable description of a file to download: its URL, its base file name and its type. Each
 * type carries the MIME type and file extension used when the download is queued.
 */
package eu.pelravex.vas.download;

import android.os.Parcelable;

public interface Downloadable extends Parcelable {
    public enum FileType {
        PDF("application/pdf", ".pdf"),
        CSV("text/csv", ".csv");

        private final String mimeType;
        private final String fileExtension;

        FileType(String mimeType, String fileExtension) {
            this.mimeType = mimeType;
            this.fileExtension = fileExtension;
        }

        public String getFileExtension() {
            return fileExtension;
        }

        public String getMimeType() {
            return mimeType;
        }
    }

    FileType getFileType();

    String getFileName();

    String getUrl();
}

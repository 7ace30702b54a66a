/*
 * Turns a file extension string into one of a fixed set of file type constants, and falls back to
 * UNKNOWN, with a debug log, when nothing matches.
 */
package com.zennotor.vcc.android.activities.widgets.dialogs.sentfiles

import timber.log.Timber

enum class SupportedFile {
    UNKNOWN,
    AAC,
    AIFF,
    AVI,
    BMP,
    DOC,
    DOCX,
    DOTX,
    DWG,
    GIF,
    HTML,
    JPG,
    JPEG,
    MP3,
    MP4,
    MPG,
    ODF,
    ODT,
    ODS,
    OTP,
    OTT,
    PDF,
    PNG,
    RAR,
    RTF,
    TGA,
    TGZ,
    TIFF,
    TXT,
    WAV,
    XLS,
    XLSX,
    ZIP;

    companion object {
        fun of(extension: String): SupportedFile {
            // All dots are removed and the text is upper-cased, so ".pdf" becomes PDF, while
            // "tar.gz" becomes TARGZ, which matches no constant.
            val fileType = extension.replace(".", "").uppercase()
            return try {
                SupportedFile.valueOf(fileType)
            } catch (ex: IllegalArgumentException) {
                Timber.d(ex, "Unsupported file extension $fileType")
                UNKNOWN
            }
        }
    }
}

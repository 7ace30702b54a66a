package com.zennotor.vcc.android.components.chat.files.events

/**
 * Enumeration of failure reasons.
 */
enum class FileTransferFailedReason {
    // Happens when transfer was canceled externally.
    CANCELLED,

    // Happens when transfer did not finish with success.
    ERRORED


}

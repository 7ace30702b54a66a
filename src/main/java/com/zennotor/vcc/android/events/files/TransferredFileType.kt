package com.zennotor.vcc.android.events.files

/**
 * This [enum] indicates in which direction file is being transferred.
 */
enum class TransferredFileType {
    /**
     * User's own file is transferred to the system.
     */
    UPLOADS,
    /**
     * The system file is transferred to the user.
     */
    DOWNLOADS
}

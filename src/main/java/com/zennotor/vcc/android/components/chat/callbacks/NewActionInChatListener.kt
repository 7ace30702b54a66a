package com.zennotor.vcc.android.components.chat.callbacks

interface NewActionInChatListener {
    fun onNewAction(type: ActionType)

    /**
     * Upload states come in ACTIVE/INACTIVE pairs, kept separately for the request and its
     * notification.
     */
    enum class ActionType {
        UPLOAD_REQUEST_ACTIVE,
        UPLOAD_REQUEST_INACTIVE,
        UPLOAD_REQUEST_NOTIFICATION_ACTIVE,
        UPLOAD_REQUEST_NOTIFICATION_INACTIVE,
        TEXT,

        // indicates new attachment
        FILE_DOWNLOAD_INFO,

        // indicates that file download has started
        FILE_DOWNLOAD_STARTED,

        // indicates that file download has finished
        FILE_DOWNLOAD_FINISHED
    }
}

package com.zennotor.vcc.android.events.files

/**
 * Indicates that event was raised, due to the failure of the file transfer.
 *
 * @property type type of the event
 */
data class ConsultantFileEvent(
    val type: Type
) {
    /**
     * Type of the event that indicates reason of failure.
     */
    enum class Type {
        /**
         * Lack of required permission.
         */
        PERMISSION,

        /**
         * General error.
         */
        ERROR
    }
}

/*
 * Value-equal on isActive: two notifications with the same flag are equal and share a hash, as
 * with SpeakerphoneState and ReceivingFileState.
 */
package com.zennotor.vcc.android.feature.interactionView.audio

/**
 * Whether the upload request notification is active.
 */
class UploadRequestNotification(val isActive: Boolean) : AudioViewAction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadRequestNotification) return false
        return isActive == other.isActive
    }

    override fun hashCode(): Int {
        return isActive.hashCode()
    }

    override fun toString(): String {
        return "UploadRequestNotification(isActive=$isActive)"
    }
}

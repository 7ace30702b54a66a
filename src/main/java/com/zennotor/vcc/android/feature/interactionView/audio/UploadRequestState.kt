/*
 * isActive is private, so outside code cannot read the flag. It shows up only through equals,
 * hashCode and toString, which labels it UploadRequest.
 */
package com.zennotor.vcc.android.feature.interactionView.audio

/**
 * File upload requested
 */
class UploadRequestState(private val isActive: Boolean) : AudioViewAction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadRequestState) return false
        return isActive == other.isActive
    }

    override fun hashCode(): Int {
        return isActive.hashCode()
    }

    override fun toString(): String {
        return "UploadRequest(isActive=$isActive)"
    }
}

package com.zennotor.vcc.android.feature.interactionView.video

import mvp.ViewState

/**
 * What the video screen shows: its flags as VideoViewState holds them (DemoVideoViewState hands
 * them on from the state it wraps).
 */
interface VideoState : ViewState {
    fun isConsultantGuestViewVisible(): Boolean
    fun isMicrophoneEnabled(): Boolean
    fun isHostScreenSharingActive(): Boolean
    fun isGuestScreenSharingActive(): Boolean
    fun isPreviewMaximized(): Boolean
    fun isConsultantHostViewVisible(): Boolean
    fun isCameraEnabled(): Boolean
    fun isCameraStartingBlocked(): Boolean
    fun isNewChatMessage(): Boolean
    fun isNewFileInfoReceived(): Boolean
    fun isUploadRequestNotification(): Boolean
}

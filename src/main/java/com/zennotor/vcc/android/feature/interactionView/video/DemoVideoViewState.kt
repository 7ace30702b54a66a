/*
 * Wraps a VideoViewState and answers every VideoState query by delegating to it, so the wrapper
 * keeps no flags of its own. VideoPresenter casts its state to this type before reducing.
 */
package com.zennotor.vcc.android.feature.interactionView.video

/**
 * The default wraps VideoViewState(), so a fresh instance reports the host view visible and every
 * other queried flag false.
 */
data class DemoVideoViewState(val baseVideoViewState: VideoViewState = VideoViewState()) : VideoState {

    override fun isConsultantGuestViewVisible(): Boolean = baseVideoViewState.isConsultantGuestViewVisible()

    override fun isMicrophoneEnabled(): Boolean = baseVideoViewState.isMicrophoneEnabled()

    override fun isHostScreenSharingActive(): Boolean = baseVideoViewState.isHostScreenSharingActive()

    override fun isGuestScreenSharingActive(): Boolean = baseVideoViewState.isGuestScreenSharingActive()

    override fun isPreviewMaximized(): Boolean = baseVideoViewState.isPreviewMaximized()

    override fun isConsultantHostViewVisible(): Boolean = baseVideoViewState.isConsultantHostViewVisible()

    override fun isCameraEnabled(): Boolean = baseVideoViewState.isCameraEnabled()

    override fun isCameraStartingBlocked(): Boolean = baseVideoViewState.isCameraStartingBlocked()

    override fun isNewChatMessage(): Boolean = baseVideoViewState.isNewChatMessage()

    override fun isNewFileInfoReceived(): Boolean = baseVideoViewState.isNewFileInfoReceived()

    override fun isUploadRequestNotification(): Boolean = baseVideoViewState.isUploadRequestNotification()
}

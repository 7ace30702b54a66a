/*
 * Records the video screen's flags, names and recording state as one value with read-only fields.
 * Each VideoState query returns a single private Boolean field as stored, with nothing derived.
 */
package com.zennotor.vcc.android.feature.interactionView.video

import com.zennotor.vcc.android.feature.bravino.BraviNoState

/**
 * The defaults describe a fresh screen: only the consultant host view is visible, every other flag
 * is false, names and guest state are null, and recording is BraviNoState.OFF.
 */
data class VideoViewState(
    private val microphoneEnabled: Boolean = false,
    private val speakerphoneEnabled: Boolean = false,
    private val cameraEnabled: Boolean = false,
    private val newChatMessage: Boolean = false,
    private val newFileInfoReceived: Boolean = false,
    private val newFileReceiving: Boolean = false,
    private val newFileReceived: Boolean = false,
    private val uploadRequestNotification: Boolean = false,
    private val consultantHostViewVisible: Boolean = true,
    private val hostScreenSharingActive: Boolean = false,
    private val guestScreenSharingActive: Boolean = false,
    private val consultantGuestViewVisible: Boolean = false,
    private val previewMaximized: Boolean = false,
    private val consultantGuestState: ConsultantGuestState? = null,
    private val consultantHostName: String? = null,
    private val consultantGuestName: String? = null,
    private val isCameraStartingBlocked: Boolean = false,
    private val recordingState: BraviNoState = BraviNoState.OFF
) : VideoState {

    override fun isConsultantGuestViewVisible(): Boolean = consultantGuestViewVisible

    override fun isMicrophoneEnabled(): Boolean = microphoneEnabled

    override fun isHostScreenSharingActive(): Boolean = hostScreenSharingActive

    override fun isGuestScreenSharingActive(): Boolean = guestScreenSharingActive

    override fun isPreviewMaximized(): Boolean = previewMaximized

    /**
     * Unlike every other flag this one defaults to true, so VideoViewState() shows the host view.
     */
    override fun isConsultantHostViewVisible(): Boolean = consultantHostViewVisible

    override fun isCameraEnabled(): Boolean = cameraEnabled

    /**
     * Inside the class the bare name refers to the Boolean property, not this function, so the
     * body reads the field and does not call itself.
     */
    override fun isCameraStartingBlocked(): Boolean = isCameraStartingBlocked

    override fun isNewChatMessage(): Boolean = newChatMessage

    override fun isNewFileInfoReceived(): Boolean = newFileInfoReceived

    override fun isUploadRequestNotification(): Boolean = uploadRequestNotification
}

/*
 * Bundles the starting microphone, speakerphone and camera state, the chat and file indicators,
 * the camera-blocked flag and the BraviNo recording state into one value. Implementing VideoView2
 * lets it travel as a ViewModelState.
 */
package com.zennotor.vcc.android.feature.interactionView.video

import com.zennotor.vcc.android.feature.bravino.BraviNoState

data class VideoInitialModel(
    val microphone: Microphone,
    val speakerphone: Speakerphone,
    val camera: Camera,
    val receivedMessage: ReceivedMessage,
    val receivedFileInfo: ReceivedFileInfo,
    val receivingFile: ReceivingFile,
    val uploadRequestNotification: UploadRequestNotification,
    val cameraStartingBlocked: CameraStartingBlocked,
    val recordingState: BraviNoState,
) : VideoView2

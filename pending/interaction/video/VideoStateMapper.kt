package interaction.video

import com.zennotor.vcc.android.feature.interactionView.video.Camera2
import com.zennotor.vcc.android.feature.interactionView.video.CameraStartingBlocked
import com.zennotor.vcc.android.feature.interactionView.video.ConsultantGuestState
import com.zennotor.vcc.android.feature.interactionView.video.ConsultantGuestStateChange
import com.zennotor.vcc.android.feature.interactionView.video.ConsultantGuestView
import com.zennotor.vcc.android.feature.interactionView.video.ConsultantView
import com.zennotor.vcc.android.feature.interactionView.video.Microphone
import com.zennotor.vcc.android.feature.interactionView.video.PreviewMaximized
import com.zennotor.vcc.android.feature.interactionView.video.ReceivedFile
import com.zennotor.vcc.android.feature.interactionView.video.ReceivedFileInfo
import com.zennotor.vcc.android.feature.interactionView.video.ReceivedMessage
import com.zennotor.vcc.android.feature.interactionView.video.ReceivingFile
import com.zennotor.vcc.android.feature.interactionView.video.RecordingStateChanged
import com.zennotor.vcc.android.feature.interactionView.video.Speakerphone
import com.zennotor.vcc.android.feature.interactionView.video.UploadRequestNotification
import com.zennotor.vcc.android.feature.interactionView.video.VideoInitialModel
import com.zennotor.vcc.android.feature.interactionView.video.VideoView2
import com.zennotor.vcc.android.feature.interactionView.video.VideoViewState
import timber.log.Timber

/**
 * Stateless reducer. Each model yields a copy of the current state with only its own fields
 * replaced.
 */
object VideoStateMapper {

    /**
     * Never mutates currentViewState. Callers must store the returned state, or the change is
     * lost.
     */
    fun mapToViewState(
        currentViewState: VideoViewState,
        model: VideoView2
    ): VideoViewState {

        with(currentViewState) {
            // Logs both states so each transition can be traced in debug output.
            Timber.d("map: $model with currentViewState:$this")

            // VideoInitialModel overwrites the device, chat, file-info, file-receiving, upload,
            // camera-blocking and recording fields. newFileReceived, the consultant and guest
            // fields and previewMaximized keep their current values. ConsultantGuestStateChange
            // maps present true to JOIN and false to LEFT.
            val newViewState = when (model) {
                is Microphone -> copy(microphoneEnabled = model.enabled)
                is Speakerphone -> copy(speakerphoneEnabled = model.enabled)
                is Camera2 -> copy(cameraEnabled = model.enabled)
                is UploadRequestNotification -> copy(uploadRequestNotification = model.active)

                is ReceivedMessage -> copy(newChatMessage = model.active)
                is ReceivedFileInfo -> copy(newFileInfoReceived = model.active)
                is ReceivingFile -> copy(newFileReceiving = model.active)
                is ReceivedFile -> copy(newFileReceived = model.active)

                is ConsultantView -> copy(
                    consultantHostViewVisible = model.active,
                    hostScreenSharingActive = model.screenSharingActive,
                    consultantName = model.consultantName
                )
                is ConsultantGuestView -> copy(
                    guestScreenSharingActive = model.screenSharingActive,
                    consultantGuestViewVisible = model.active
                )
                is PreviewMaximized -> copy(previewMaximized = model.maximized)

                is VideoInitialModel -> copy(
                    microphoneEnabled = model.microphone.enabled,
                    speakerphoneEnabled = model.speakerphone.enabled,
                    cameraEnabled = model.camera.enabled,

                    newChatMessage = model.receivedMessage.active,
                    newFileInfoReceived = model.receivedFileInfo.active,
                    newFileReceiving = model.receivingFile.active,

                    uploadRequestNotification = model.uploadRequestNotification.active,

                    cameraStartingBlocked = model.cameraStartingBlocked.cameraStartingBlocked,
                    recordingState = model.recordingState,
                )
                is ConsultantGuestStateChange -> copy(
                    consultantGuestState = if (model.present) ConsultantGuestState.JOIN else ConsultantGuestState.LEFT,
                    consultantGuestName = model.consultantGuestName
                )
                is CameraStartingBlocked -> copy(cameraStartingBlocked = model.cameraStartingBlocked)
                is RecordingStateChanged -> copy(recordingState = model.state)
                else -> {
                    // Any VideoView2 subtype without a branch throws, so each new model type needs
                    // its own case here.
                    throw IllegalArgumentException("VideoModel unknown to model->VS mapper: $model")
                }
            }
            Timber.d("map: $model with currentViewState changed to:$newViewState")
            // Returns a new instance even when the values are unchanged, since copy always
            // allocates.
            return newViewState
        }
    }
}

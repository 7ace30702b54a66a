/*
 * Folds one video-call event model into the current video view state and returns the updated
 * state. Each event type overwrites only the fields it carries through a data-class copy, and
 * every other field keeps its value from the state passed in. Successive calls must therefore be
 * given the state returned by the previous call, or earlier changes are lost. The initial model
 * sets many flags at once, but it leaves the consultant views, preview size and the received-file
 * flag untouched. Event types with no branch throw instead of being ignored.
 */
package interaction.video

import com.zennotor.vcc.android.feature.interactionView.video.Camera as Camera2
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
 * Holds no state of its own: everything the mapping needs comes in as arguments and leaves as the
 * return value.
 */
object VideoStateMapper {

    /**
     * Returns a new state rather than changing currentViewState, because each branch calls copy on
     * it.
     */
    fun mapToViewState(
        currentViewState: VideoViewState,
        model: VideoView2
    ): VideoViewState {

        // Inside this block, copy and this refer to currentViewState, so each branch reads as a
        // partial update of it.
        with(currentViewState) {
            Timber.d("map: $model with currentViewState:$this")

            // Example: a Microphone with isEnabled false, applied to a state whose
            // microphoneEnabled is true, yields an identical state except that microphoneEnabled
            // is false. A ConsultantGuestStateChange with present true sets JOIN, and with present
            // false sets LEFT; in both cases the guest name is stored.
            val newViewState = when (model) {
                is Microphone -> copy(microphoneEnabled = model.isEnabled)
                is Speakerphone -> copy(speakerphoneEnabled = model.isEnabled)
                is Camera2 -> copy(cameraEnabled = model.isEnabled)
                is UploadRequestNotification -> copy(uploadRequestNotification = model.isActive)

                is ReceivedMessage -> copy(newChatMessage = model.isActive)
                is ReceivedFileInfo -> copy(newFileInfoReceived = model.isActive)
                is ReceivingFile -> copy(newFileReceiving = model.isActive)
                is ReceivedFile -> copy(newFileReceived = model.isActive)

                is ConsultantView -> copy(
                    consultantHostViewVisible = model.isActive,
                    hostScreenSharingActive = model.isScreenSharingActive,
                    consultantHostName = model.consultantName
                )
                is ConsultantGuestView -> copy(
                    guestScreenSharingActive = model.isScreenSharingActive,
                    consultantGuestViewVisible = model.isActive
                )
                is PreviewMaximized -> copy(previewMaximized = model.isMaximized)

                is VideoInitialModel -> copy(
                    microphoneEnabled = model.microphone.isEnabled,
                    speakerphoneEnabled = model.speakerphone.isEnabled,
                    cameraEnabled = model.camera.isEnabled,

                    newChatMessage = model.receivedMessage.isActive,
                    newFileInfoReceived = model.receivedFileInfo.isActive,
                    newFileReceiving = model.receivingFile.isActive,

                    uploadRequestNotification = model.uploadRequestNotification.isActive,

                    isCameraStartingBlocked = model.cameraStartingBlocked.isCameraStartingBlocked,
                    recordingState = model.recordingState,
                )
                is ConsultantGuestStateChange -> copy(
                    consultantGuestState = if (model.present) ConsultantGuestState.JOIN else ConsultantGuestState.LEFT,
                    consultantGuestName = model.consultantGuestName
                )
                is CameraStartingBlocked -> copy(isCameraStartingBlocked = model.isCameraStartingBlocked)
                is RecordingStateChanged -> copy(recordingState = model.state)
                else -> {
                    // Any VideoView2 subtype without a branch above ends up here, so a new event
                    // type needs its own branch or mapping it crashes at runtime.
                    throw IllegalArgumentException("VideoModel unknown to model->VS mapper: $model")
                }
            }
            // Logged after the earlier entry log so that the before and after states can be
            // compared for one event.
            Timber.d("map: $model with currentViewState changed to:$newViewState")
            return newViewState
        }
    }
}

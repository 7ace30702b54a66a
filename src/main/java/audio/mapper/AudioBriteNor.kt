/*
 * Reduces one audio view action onto the current audio view state, returning a copy in which only
 * the fields that action owns are changed and every other field keeps its value. The function
 * holds no state of its own apart from debug logging of the before and after values, so callers
 * must pass in the last state it returned for changes to accumulate. Any action type not matched
 * by a branch throws IllegalArgumentException rather than being ignored.
 */
package audio.mapper

import com.zennotor.vcc.android.feature.interactionView.audio.AudioInteractionState
import com.zennotor.vcc.android.feature.interactionView.audio.AudioViewAction
import com.zennotor.vcc.android.feature.interactionView.audio.AudioViewState
import com.zennotor.vcc.android.feature.interactionView.audio.ConferenceStarted
import com.zennotor.vcc.android.feature.interactionView.audio.ConsultantGuestAvatarUpdated
import com.zennotor.vcc.android.feature.interactionView.audio.ConsultantGuestView
import com.zennotor.vcc.android.feature.interactionView.audio.ConsultantHostAvatarUpdated
import com.zennotor.vcc.android.feature.interactionView.audio.ConsultantView
import com.zennotor.vcc.android.feature.interactionView.audio.Microphone
import com.zennotor.vcc.android.feature.interactionView.audio.ReceivedFile
import com.zennotor.vcc.android.feature.interactionView.audio.ReceivedFileInfo
import com.zennotor.vcc.android.feature.interactionView.audio.ReceivedMessage
import com.zennotor.vcc.android.feature.interactionView.audio.ReceivingFileState
import com.zennotor.vcc.android.feature.interactionView.audio.RecordingState
import com.zennotor.vcc.android.feature.interactionView.audio.ScreenSharingHidden
import com.zennotor.vcc.android.feature.interactionView.audio.SpeakerphoneState
import com.zennotor.vcc.android.feature.interactionView.audio.UploadRequestNotification
import timber.log.Timber

object AudioBriteNor {

    fun map(currentViewState: AudioViewState, model: AudioViewAction): AudioViewState {

        Timber.d("map: $model with currentViewState:$currentViewState")

        // Example: a state with microphoneEnabled false and a Microphone action with isEnabled
        // true yields a copy with only microphoneEnabled set to true. ScreenSharingHidden, despite
        // its name, changes no screen-sharing field; it clears the three file flags
        // newFileInfoReceived, newFileReceiving and newFileReceived. ReceivedMessage only ever
        // sets newChatMessage to true, so the flag is cleared in this mapper only through
        // AudioInteractionState.
        val audioViewState = when (model) {
            is ConsultantHostAvatarUpdated -> currentViewState.copy(
                avatarHostData = model.consultantHostAvatarData
            )
            is ConsultantGuestAvatarUpdated -> currentViewState.copy(
                avatarGuestData = model.consultantGuestAvatarData
            )
            is ConferenceStarted -> currentViewState.copy(
                headerText = model.headerText,
                conferenceActive = model.isStarted
            )
            is Microphone -> currentViewState.copy(microphoneEnabled = model.isEnabled)
            is SpeakerphoneState -> currentViewState.copy(speakerphoneEnabled = model.isEnabled)
            is AudioInteractionState -> {
                // AudioInteractionState acts as a bulk update: it overwrites microphone,
                // speakerphone, the chat, file-info, receiving and upload notification flags, both
                // avatars and the recording state at once. It leaves headerText, conferenceActive,
                // host and guest visibility, screen sharing, the host name and newFileReceived as
                // they were.
                val microphone = model.microphone.isEnabled
                val speakerphone = model.speakerphone.isEnabled
                val receivedMessage = model.receivedMessage.isActive
                val receivedFileInfo = model.receivedFileInfo.isActive
                val receivingFile = model.receivingFile.isActive

                currentViewState.copy(
                    microphoneEnabled = microphone,
                    speakerphoneEnabled = speakerphone,
                    newChatMessage = receivedMessage,
                    newFileInfoReceived = receivedFileInfo,
                    newFileReceiving = receivingFile,
                    uploadRequestNotification = model.uploadRequestNotification.isActive,
                    avatarHostData = model.consultantHostAvatarData,
                    avatarGuestData = model.consultantGuestAvatarData,
                    recordingState = model.recordingState
                )
            }
            is ReceivedMessage -> currentViewState.copy(newChatMessage = true)
            is ScreenSharingHidden -> currentViewState.copy(
                newFileInfoReceived = false,
                newFileReceiving = false,
                newFileReceived = false
            )
            is ConsultantView -> {
                // The host branch updates visibility, screen sharing and the consultant name
                // together, so a ConsultantView action always replaces the shown name as well.
                val active = model.isActive
                val screenSharingActive = model.isScreenSharingActive
                val consultantName = model.consultantName

                currentViewState.copy(
                    consultantHostViewVisible = active,
                    hostScreenSharingActive = screenSharingActive,
                    consultantHostName = consultantName
                )
            }
            is ConsultantGuestView -> {
                // The guest branch writes only visibility and screen sharing; it sets no name.
                val active = model.isActive
                val screenSharingActive = model.isScreenSharingActive

                currentViewState.copy(
                    consultantGuestViewVisible = active,
                    guestScreenSharingActive = screenSharingActive
                )
            }
            is ReceivedFileInfo -> currentViewState.copy(newFileInfoReceived = model.isActive)
            is ReceivingFileState -> currentViewState.copy(newFileReceiving = model.isActive)
            is ReceivedFile -> currentViewState.copy(newFileReceived = model.isActive)
            is UploadRequestNotification -> currentViewState.copy(uploadRequestNotification = model.isActive)
            is RecordingState -> currentViewState.copy(recordingState = model.state)
            else -> throw IllegalArgumentException("AudioModel unknown to model->VS mapper: $model")
        }

        // Logged after the copy so the before and after entries can be compared for one action.
        Timber.d("map: $model with currentViewState changed to:$audioViewState")

        return audioViewState
    }
}

package britenor

import factory.chat.Editor
import factory.chat.EmptyAction
import factory.chat.InteractionModel
import factory.chat.Microphone
import factory.chat.Orientation2
import factory.chat.PresentationInitialModel
import factory.chat.PresentationMessage
import factory.chat.PresentationViewState
import factory.chat.ReceivedFile
import factory.chat.ReceivedFileInfo
import factory.chat.ReceivedMessage
import factory.chat.ReceivingFile
import factory.chat.RecordingState
import factory.chat.ResetAction
import factory.chat.Speakerphone
import factory.chat.UploadRequest

object BriteNor {

    /**
     * Returns a copy of currentViewState with only the fields that the message affects changed.
     * All other fields are kept.
     */
    fun map(
        currentViewState: PresentationViewState,
        model: PresentationMessage,
    ): PresentationViewState {
        // ReceivedMessage always sets newChatMessage to true. Only PresentationInitialModel can
        // clear it. ResetAction clears newFileReceiving and newFileReceived but leaves
        // newFileInfoReceived alone. PresentationInitialModel overwrites every field except
        // uploadRequest and newFileReceived.
        return when (model) {
            is Microphone -> currentViewState.copy(
                microphoneOn = model.enabled,
            )
            is Speakerphone -> currentViewState.copy(
                speakerphoneOn = model.enabled,
            )
            is UploadRequest -> currentViewState.copy(
                uploadRequest = model.active,
            )
            is EmptyAction -> currentViewState.copy(
                uploadRequest = false,
            )
            is ReceivedMessage -> currentViewState.copy(
                newChatMessage = true,
            )
            is ReceivedFileInfo -> currentViewState.copy(
                newFileInfoReceived = model.active,
            )
            is ReceivingFile -> currentViewState.copy(
                newFileReceiving = model.active,
            )
            is ReceivedFile -> currentViewState.copy(
                newFileReceived = model.active,
            )
            is ResetAction -> currentViewState.copy(
                newFileReceiving = false,
                newFileReceived = false,
            )
            is Editor -> currentViewState.copy(
                toolMode = model.buttonsToolMode,
            )
            is InteractionModel -> currentViewState.copy(
                interactionType = model.interactionType,
            )
            is Orientation2 -> currentViewState.copy(
                orientation = model.orientation,
            )
            is RecordingState -> currentViewState.copy(
                recordingState = model.state,
            )
            is PresentationInitialModel -> currentViewState.copy(
                interactionType = model.interactionType,
                microphoneOn = model.microphone.enabled,
                speakerphoneOn = model.speakerphone.enabled,
                newChatMessage = model.receivedMessage.active,
                newFileInfoReceived = model.receivedFileInfo.active,
                newFileReceiving = model.receivingFile.active,
                toolMode = model.toolMode,
                orientation = model.orientation,
                recordingState = model.recordingState,
            )
            else -> {
                // Any message type not matched above makes the mapper throw instead of returning
                // the state unchanged.
                throw IllegalArgumentException(
                    "PresentationModel unknown to model->VS mapper: $model",
                )
            }
        }
    }
}

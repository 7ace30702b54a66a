/*
 * Reduces chat presentation messages into a PresentationViewState. Each known message subtype
 * changes only the fields it concerns, through copy. Callers feed the result back in as
 * currentViewState for the next message, so state builds up message by message. Unknown subtypes
 * are rejected with an exception.
 */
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

/**
 * A stateless object: the whole result depends only on the two arguments.
 */
object BriteNor {

    /**
     * Returns a new state from copy and leaves currentViewState untouched. Most branches copy a
     * flag or value straight from the message. EmptyAction always clears uploadRequest, and
     * ReceivedMessage always sets newChatMessage to true. ResetAction clears newFileReceiving and
     * newFileReceived but keeps newFileInfoReceived. PresentationInitialModel sets nine fields at
     * once but not uploadRequest, which keeps its current value.
     */
    fun map(
        currentViewState: PresentationViewState,
        model: PresentationMessage,
    ): PresentationViewState {
        // The is-checks run top to bottom. If a message matches more than one of these types, only
        // the first matching branch applies.
        return when (model) {
            is Microphone -> currentViewState.copy(
                microphoneOn = model.isEnabled,
            )
            is Speakerphone -> currentViewState.copy(
                speakerphoneOn = model.isEnabled,
            )
            is UploadRequest -> currentViewState.copy(
                uploadRequest = model.isActive,
            )
            is EmptyAction -> currentViewState.copy(
                uploadRequest = false,
            )
            is ReceivedMessage -> currentViewState.copy(
                newChatMessage = true,
            )
            is ReceivedFileInfo -> currentViewState.copy(
                newFileInfoReceived = model.isActive,
            )
            is ReceivingFile -> currentViewState.copy(
                newFileReceiving = model.isActive,
            )
            is ReceivedFile -> currentViewState.copy(
                newFileReceived = model.isActive,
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
                microphoneOn = model.microphone.isEnabled,
                speakerphoneOn = model.speakerphone.isEnabled,
                newChatMessage = model.receivedMessage.isActive,
                newFileInfoReceived = model.receivedFileInfo.isActive,
                newFileReceiving = model.receivingFile.isActive,
                toolMode = model.toolMode,
                orientation = model.orientation,
                recordingState = model.recordingState,
            )
            else -> {
                // Any subtype without a branch above ends here. Adding a new PresentationMessage
                // type therefore needs its own branch, or mapping it will throw.
                throw IllegalArgumentException(
                    "PresentationModel unknown to model->VS mapper: $model",
                )
            }
        }
    }
}

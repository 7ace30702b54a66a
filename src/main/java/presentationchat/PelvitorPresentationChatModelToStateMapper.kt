package presentationchat

import app.chat.mapper.PresentationChatModelToStateMapper
import app.chat4.PresentationChatViewState
import chat.ChatFileState

/**
 * The initial model sets every flag and the recording state at once; each other model changes
 * only its own flag (or the recording state) and keeps the rest of the state.
 */
class PelvitorPresentationChatModelToStateMapper : PresentationChatModelToStateMapper {
    override fun map(state: PresentationChatViewState, model: ChatFileState): PresentationChatViewState =
        when (model) {
            is ChatFileState.InitialModel -> PresentationChatViewState(
                newChatMessage = model.newChatMessage.isActive,
                newFileInfoReceived = model.newFileInfoReceived.isActive,
                newFileReceiving = model.newFileReceiving.isActive,
                newFileReceived = model.newFileReceived.isActive,
                uploadRequestNotification = model.uploadRequestNotification.isActive,
                braviNoState = model.recordingState
            )
            is ChatFileState.RecordingState -> state.copy(braviNoState = model.state)
            is ChatFileState.ReceivedMessage -> state.copy(newChatMessage = model.isActive)
            is ChatFileState.ReceivedFileInfo -> state.copy(newFileInfoReceived = model.isActive)
            is ChatFileState.ReceivingFile -> state.copy(newFileReceiving = model.isActive)
            is ChatFileState.ReceivedFile -> state.copy(newFileReceived = model.isActive)
            is ChatFileState.UploadRequestNotification -> state.copy(uploadRequestNotification = model.isActive)
        }
}

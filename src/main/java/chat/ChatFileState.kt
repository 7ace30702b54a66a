package chat

import com.zennotor.vcc.android.feature.bravino.BraviNoState
import mvp.ViewModelState

/**
 * MVP ViewModel pattern state protocol.
 * Holds actual state of complex chat view
 */
sealed class ChatFileState : ViewModelState {
    /**
     * Initial state holding the state of every part of the view
     */
    data class InitialModel(
        val newChatMessage: ReceivedMessage,
        val newFileInfoReceived: ReceivedFileInfo,
        val newFileReceiving: ReceivingFile,
        val newFileReceived: ReceivedFile,
        val uploadRequestNotification: UploadRequestNotification,
        val recordingState: BraviNoState
    ) : ChatFileState()

    /**
     * Carries only a recording change, without the Boolean isActive flags of the other states.
     * InitialModel holds a BraviNoState together with one instance of each flag state.
     */
    data class RecordingState(val state: BraviNoState) : ChatFileState()
    /**
     * State when new message from Chat stream is arrived
     */
    data class ReceivedMessage(val isActive: Boolean) : ChatFileState()
    /**
     * State when new file info is arrived
     */
    data class ReceivedFileInfo(val isActive: Boolean) : ChatFileState()
    /**
     * State when a file is being received
     */
    data class ReceivingFile(val isActive: Boolean) : ChatFileState()
    /**
     * State when finally new file is arrived (after completed file transfer)
     */
    data class ReceivedFile(val isActive: Boolean) : ChatFileState()
    /**
     * State when host sends a file upload request.
     */
    data class UploadRequestNotification(val isActive: Boolean) : ChatFileState()

}

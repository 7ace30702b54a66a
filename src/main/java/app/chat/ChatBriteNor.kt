/*
 * Reducer that folds one chat event into the chat view state and returns an updated copy, never
 * mutating the input.
 */
package app.chat

import com.zennotor.vcc.android.feature.interactionView.chat.ChatEvent
import com.zennotor.vcc.android.feature.interactionView.chat.ChatInitialModel
import com.zennotor.vcc.android.feature.interactionView.chat.ChatViewState
import com.zennotor.vcc.android.feature.interactionView.chat.ConsultantGuestModel
import com.zennotor.vcc.android.feature.interactionView.chat.HistoryProcessedModel
import com.zennotor.vcc.android.feature.interactionView.chat.HistoryRequestModel
import com.zennotor.vcc.android.feature.interactionView.chat.MessageSendingBlocked as MessageSendingBlockedModel
import com.zennotor.vcc.android.feature.interactionView.chat.MessageTypingBlocked
import com.zennotor.vcc.android.feature.interactionView.chat.UploadRequestModel

object ChatBriteNor {

    /**
     * Each branch changes only the fields its event carries. For example,
     * HistoryRequestModel(isActive = true) sets requestingNewChatMsgs to true. A later
     * HistoryProcessedModel clears it and records isNoMoreHistory. ChatInitialModel and
     * UploadRequestModel both write uploadFileRequest, so the latest of them wins. Any other
     * ChatEvent subtype throws IllegalArgumentException and needs its own branch here.
     */
    fun map(currentViewState: ChatViewState, model: ChatEvent): ChatViewState =
        when (model) {
            is ChatInitialModel -> currentViewState.copy(
                uploadFileRequest = model.showUploadButton,
                sessionMode = model.sessionMode
            )
            is HistoryRequestModel -> currentViewState.copy(requestingNewChatMsgs = model.isActive)
            is HistoryProcessedModel -> currentViewState.copy(
                requestingNewChatMsgs = false,
                noMoreHistoryToDownload = model.isNoMoreHistory
            )
            is UploadRequestModel -> currentViewState.copy(uploadFileRequest = model.isActive)
            is ConsultantGuestModel -> currentViewState.copy(consultantGuestName = model.consultantName)
            is MessageSendingBlockedModel -> currentViewState.copy(isMessageSendingBlocked = model.blocked)
            is MessageTypingBlocked -> currentViewState.copy(isMessageTypingBlocked = model.blocked)
            else -> throw IllegalArgumentException("ChatModel unknown to model->VS mapper: $model")
        }
}

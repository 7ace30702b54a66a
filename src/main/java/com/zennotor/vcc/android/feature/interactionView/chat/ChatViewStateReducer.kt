package com.zennotor.vcc.android.feature.interactionView.chat

import app.chat.ChatBriteNor
import com.zennotor.vcc.android.feature.interactionView.chat.ChatEvent as ChatModel

object ChatViewStateReducer {

    fun reduce(
        currentViewState: DemoChatViewState,
        model: ChatModel
    ): DemoChatViewState {
        // A notification leaves the state unchanged. An upload request also sets
        // filesActionsExpanded from model.isActive. Every other model changes only
        // baseChatViewState.
        return when (model) {


            is UploadRequestNotificationModel -> currentViewState
            is UploadRequestModel -> currentViewState.copy(
                baseChatViewState = ChatBriteNor.map(currentViewState.baseChatViewState, model),
                filesActionsExpanded = model.isActive,
            )

            else -> currentViewState.copy(
                baseChatViewState = ChatBriteNor.map(currentViewState.baseChatViewState, model),
            )
        }
    }
}

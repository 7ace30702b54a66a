package com.zennotor.vcc.android.feature.interactionView.chat

import app.chat.ChatBriteNor

object ChatViewStateReducer {

    fun reduce(
        currentViewState: DemoChatViewState,
        model: ChatModel
    ): DemoChatViewState {
        // A notification leaves the state unchanged. An upload request also sets
        // filesActionsExpanded from model.active. Every other model changes only
        // baseChatViewState.
        return when (model) {


            is UploadRequestNotificationModel -> currentViewState
            is UploadRequestModel -> currentViewState.copy(
                baseChatViewState = ChatBriteNor.map(currentViewState.baseChatViewState, model),
                filesActionsExpanded = model.active,
            )

            else -> currentViewState.copy(
                baseChatViewState = ChatBriteNor.map(currentViewState.baseChatViewState, model),
            )
        }
    }
}

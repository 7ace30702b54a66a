/*
 * Adds typing-indicator and files-actions flags around a base ChatViewState, which defaults to a
 * fresh one. Every other property reads straight from that base, so changing those values means
 * copying baseChatViewState, as ChatViewStateReducer does.
 */
package com.zennotor.vcc.android.feature.interactionView.chat

import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController

data class DemoChatViewState(
    val baseChatViewState: ChatViewState = ChatViewState(),
    val typingVisible: Boolean = false,
    val filesActionsExpanded: Boolean = false
) : ChatInputState {

    override val sessionMode: SessionFlowController.SessionMode
        get() = baseChatViewState.sessionMode

    override val isDisclaimerActive: Boolean
        get() = baseChatViewState.isDisclaimerActive

    val isUploadFileRequest: Boolean
        get() = baseChatViewState.uploadFileRequest

    val isMessageSendingBlocked: Boolean
        get() = baseChatViewState.isMessageSendingBlocked

    val isMessageTypingBlocked: Boolean
        get() = baseChatViewState.isMessageTypingBlocked

}

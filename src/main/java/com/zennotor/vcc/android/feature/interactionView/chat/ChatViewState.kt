/*
 * Immutable base chat flags plus the consultant guest name and the session mode, which defaults to
 * ChatWithCc; DemoChatViewState wraps one and reads through it.
 */
package com.zennotor.vcc.android.feature.interactionView.chat

import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController

data class ChatViewState(
    val requestingNewChatMsgs: Boolean = false,
    val noMoreHistoryToDownload: Boolean = false,
    val uploadFileRequest: Boolean = false,
    val consultantGuestName: String? = null,
    val isMessageSendingBlocked: Boolean = false,
    val isMessageTypingBlocked: Boolean = false,
    override val sessionMode: SessionFlowController.SessionMode = SessionFlowController.SessionMode.CcSessionMode.ChatWithCc,
) : ChatInputState {
    /**
     * The disclaimer is active exactly while requestingNewChatMsgs is true.
     */
    override val isDisclaimerActive: Boolean
        get() = requestingNewChatMsgs
}

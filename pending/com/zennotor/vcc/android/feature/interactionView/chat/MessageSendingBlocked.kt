package com.zennotor.vcc.android.feature.interactionView.chat

/**
 * Reduced like any model, so blocking ends up in baseChatViewState.isMessageSendingBlocked.
 */
data class MessageSendingBlocked(val blocked: Boolean):ChatModel

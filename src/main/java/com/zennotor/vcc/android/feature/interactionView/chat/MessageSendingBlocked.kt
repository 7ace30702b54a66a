/*
 * A chat event carrying a blocked flag, which the reducer maps through ChatBriteNor.
 */
package com.zennotor.vcc.android.feature.interactionView.chat

import com.zennotor.vcc.android.feature.interactionView.chat.ChatEvent as ChatModel

data class MessageSendingBlocked(val blocked: Boolean):ChatModel

package com.zennotor.vcc.android.feature.interactionView.chat

import com.zennotor.vcc.android.feature.interactionView.chat.ChatEvent as ChatModel

/**
 * This is a model, not an action, so it passes through ChatBriteNor in the reducer.
 */
data class HistoryRequestModel(val isActive: Boolean): ChatModel

/*
 * An event that flags whether history is exhausted, reduced through ChatBriteNor.
 */
package com.zennotor.vcc.android.feature.interactionView.chat

import com.zennotor.vcc.android.feature.interactionView.chat.ChatEvent as ChatModel

data class HistoryProcessedModel(val isNoMoreHistory: Boolean): ChatModel

package com.zennotor.vcc.android.feature.interactionView.chat

/**
 * This is a model, not an action, so it passes through ChatBriteNor in the reducer.
 */
data class HistoryRequestModel(val isActive: Boolean): ChatModel

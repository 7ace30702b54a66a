package com.zennotor.vcc.android.feature.interactionView.chat

/**
 * Position of the last message the user has read; the view re-checks its unread separator.
 */
data class LastReadMessageAction(val position: Int) : ChatAction

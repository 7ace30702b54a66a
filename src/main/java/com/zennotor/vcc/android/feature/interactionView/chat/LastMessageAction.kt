package com.zennotor.vcc.android.feature.interactionView.chat

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage

/**
 * A message became the newest one in the list; ChatPresenterImpl scrolls to the bottom only when
 * the view holds it as its last message.
 */
data class LastMessageAction(val messageId: ChatMessage) : ChatAction

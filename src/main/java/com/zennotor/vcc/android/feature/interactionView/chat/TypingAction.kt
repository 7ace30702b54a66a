/*
 * Chat action carrying whether typing is in progress; ChatView.onTyping receives it.
 */
package com.zennotor.vcc.android.feature.interactionView.chat

data class TypingAction(val isTyping: Boolean) : ChatAction

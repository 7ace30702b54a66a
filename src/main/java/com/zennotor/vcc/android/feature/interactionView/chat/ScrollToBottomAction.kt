/*
 * Payload-free chat action, emitted after a chat message is deleted.
 */
package com.zennotor.vcc.android.feature.interactionView.chat

object ScrollToBottomAction : ChatAction

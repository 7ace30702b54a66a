/*
 * Payload-free chat action singleton for showing the chat input.
 */
package com.zennotor.vcc.android.feature.interactionView.chat

object ShowInputAction : ChatAction

/*
 * Payload-free chat action singleton for hiding the chat input.
 */
package com.zennotor.vcc.android.feature.interactionView.chat

object HideInputAction : ChatAction

/*
 * Payload-free chat action singleton.
 */
package com.zennotor.vcc.android.feature.interactionView.chat

object EmptyChatAction : ChatAction

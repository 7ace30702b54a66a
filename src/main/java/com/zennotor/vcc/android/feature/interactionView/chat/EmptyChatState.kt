/*
 * Declares a stateless singleton ChatAction; every use refers to one shared instance.
 */
package com.zennotor.vcc.android.feature.interactionView.chat

object EmptyChatState : ChatAction

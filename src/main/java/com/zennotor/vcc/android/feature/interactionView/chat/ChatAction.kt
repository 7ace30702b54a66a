/*
 * Sealed root of chat actions, so every action is also a ChatEvent.
 */
package com.zennotor.vcc.android.feature.interactionView.chat

sealed interface ChatAction : ChatEvent

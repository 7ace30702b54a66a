/*
 * A ChatEvent carrying one flag; the data class gives value equality and copy.
 */
package com.zennotor.vcc.android.feature.interactionView.chat

data class MessageTypingBlocked(val blocked:Boolean):ChatEvent

/*
 * A chat event with a nullable consultant name; the reducer hands it to ChatBriteNor.
 */
package com.zennotor.vcc.android.feature.interactionView.chat

import com.zennotor.vcc.android.feature.interactionView.chat.ChatEvent as ChatModel

data class ConsultantGuestModel(val consultantName:String?): ChatModel

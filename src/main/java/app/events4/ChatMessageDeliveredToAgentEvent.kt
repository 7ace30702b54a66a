package app.events4

import com.zennotor.vcc.android.rest.ChatMessageReadRequest

/**
 * The consultant received the customer's chat messages up to deliveryInfo.lastMessageExternalId.
 */
data class ChatMessageDeliveredToAgentEvent(val deliveryInfo: ChatMessageReadRequest)

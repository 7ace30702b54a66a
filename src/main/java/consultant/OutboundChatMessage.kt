/*
 * Builds a chat message whose source is always Outbound. It adds a payload of the sealed
 * NonInstantiable type, and its author defaults to "SYSTEM".
 */
package consultant

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import java.util.Date

/**
 * Represents an outbound chat message.
 */
class OutboundChatMessage(
    author: String = "SYSTEM",
    text: String? = null,
    date: Date = Date(),
    messageNotDelivered: Boolean = false,
    val outboundMessageData: NonInstantiable
) : ChatMessage(author, text, date, messageNotDelivered, ChatMessageSource.Outbound) {

    /**
     * Adds the payload to the parent's string, so both show up in logs.
     */
    override fun toString() = "${super.toString()}, outboundMessageData: $outboundMessageData"
}

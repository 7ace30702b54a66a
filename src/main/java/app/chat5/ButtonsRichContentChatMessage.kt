/*
 * Wraps an existing ChatMessage as rich content carrying buttons. The parent constructor gets the
 * wrapped message's fields, with the source forced to RichContent and delivered set to true.
 */
package app.chat5

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.rest.ButtonsRichContent

class ButtonsRichContentChatMessage(
    chatMessage: ChatMessage
) : RichContentChatMessage(
    chatMessage.author,
    chatMessage.text,
    chatMessage.time,
    chatMessage.messageNotDelivered,
    ChatMessageSource.RichContent,
    true,
    chatMessage.chatMessageId,
    chatMessage.isHistorical,
    chatMessage.externalId,
    chatMessage.partyPublicId
) {
    var buttonsRichContent: ButtonsRichContent? = null
    /**
     * Starts false and is not changed here.
     */
    var isEnabled = false

    /**
     * A null payload prints as "null".
     */
    override fun toString() = "${super.toString()}, richContent: $buttonsRichContent"
}

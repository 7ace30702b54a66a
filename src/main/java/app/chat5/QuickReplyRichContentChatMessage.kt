/*
 * Wraps a ChatMessage as quick-reply rich content, copying its fields into the parent constructor.
 * The source is forced to RichContent and delivered to true.
 */
package app.chat5

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.rest.QuickReplyRichContent

class QuickReplyRichContentChatMessage(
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
    /**
     * Null until set after construction.
     */
    var quickReplyRichContent: QuickReplyRichContent? = null
    /**
     * Starts false and is not changed here.
     */
    var isEnabled = false

    /**
     * A null payload prints as "null".
     */
    override fun toString() = "${super.toString()}, richContent: $quickReplyRichContent"
}

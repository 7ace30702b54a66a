/*
 * Re-wraps a ChatMessage as image rich content. The wrapped message's fields are copied up, with
 * the source fixed to RichContent and delivered to true.
 */
package app.chat5

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.rest.ImageRichContent

class ImageRichContentChatMessage(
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
     * Null until a caller assigns it after construction.
     */
    var imageRichContent: ImageRichContent? = null

    /**
     * Adds the image payload after the parent's text.
     */
    override fun toString() = "${super.toString()}, richContent: $imageRichContent"
}

/*
 * Turns chat DTOs into ChatMessage objects, swapping consultant rich-content entries for
 * subclasses whose payload the injected RichContentParser reads from the message text. The live
 * and history paths build a base message, pass it through applyRichContent, then set isDeeplink
 * from the entry type. History mapping also sets isEnabled on quick-reply and button messages,
 * while typing previews skip rich-content handling.
 */
package app.chat.mapper

import app.chat5.ButtonsRichContentChatMessage
import app.chat5.CarouselRichContentChatMessage
import app.chat5.ImageRichContentChatMessage
import app.chat5.QuickReplyRichContentChatMessage
import app.richcontent.RichContentParser
import com.zennotor.vcc.android.activities.fragments.chat.BaseChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.rest.ChatEntryType
import com.zennotor.vcc.android.rest.ChatHistoryItemDto
import com.zennotor.vcc.android.rest.ChatHistoryItemType
import com.zennotor.vcc.android.rest.ChatMessageDto
import com.zennotor.vcc.android.rest.RichContentType
import timber.log.Timber

internal class ChatMessageMapperImpl(
    private val parser: RichContentParser
) : ChatMessageMapper {
    override fun mapToChatMessage(
        chatMessageDto: ChatMessageDto,
        authorDisplayName: String,
        source: ChatMessageSource,
        delivered: Boolean,
        partyPublicId: String?
    ): ChatMessage {
        // Constructor arguments are positional, so the false flag and the id and externalId order
        // must match ChatMessage. applyRichContent may return a new wrapper object, so isDeeplink
        // is set on its result.
        val message = ChatMessage(
            authorDisplayName,
            chatMessageDto.message,
            chatMessageDto.absoluteTime,
            chatMessageDto.messageNotDelivered,
            source,
            delivered,
            chatMessageDto.id,
            false,
            chatMessageDto.externalId,
            partyPublicId
        ).applyRichContent(chatMessageDto.type == ChatEntryType.RichContent)
        message.isDeeplink = chatMessageDto.type == ChatEntryType.Deeplink
        return message
    }

    override fun mapToHistoryMessages(chatHistoryItems: Array<ChatHistoryItemDto>): List<ChatMessage> {
        Timber.d("vcc: parsing historical messages. Historical messages length: ${chatHistoryItems.size}")
        val messagesList = chatHistoryItems.indices.map {
            val dto = chatHistoryItems[it]
            // History items are checked through itemType rather than ChatEntryType, and
            // BaseChatMessage.parse builds the base message from each item.
            val message = BaseChatMessage.parse(dto).applyRichContent(dto.itemType == ChatHistoryItemType.RichContent)
            message.isDeeplink = dto.itemType == ChatHistoryItemType.Deeplink
            message
        }.map {
            // Every quick-reply or button message restored from history gets isEnabled set to
            // true.
            if (it is QuickReplyRichContentChatMessage) {
                it.isEnabled = true
            }
            if (it is ButtonsRichContentChatMessage) {
                it.isEnabled = true
            }
            it
        }
        val otherLogicMessagesList = messagesList.toMutableList()
        if (chatHistoryItems.size != otherLogicMessagesList.size) {
            Timber.w("Parsing historical messages. SOME REMOVED")
        }
        return otherLogicMessagesList
    }

    /**
     * Uses a shorter constructor without id or partyPublicId and skips rich-content and deeplink
     * handling, then marks the result with previewMessage.
     */
    override fun mapToTypingMessage(
        chatMessageDto: ChatMessageDto,
        authorDisplayName: String,
        source: ChatMessageSource,
        delivered: Boolean,
    ) = ChatMessage(
        authorDisplayName,
        chatMessageDto.message,
        chatMessageDto.absoluteTime,
        chatMessageDto.messageNotDelivered,
        source,
        delivered,
        chatMessageDto.externalId,
        null
    ).apply { previewMessage = true }

    /**
     * Returns the receiver unchanged unless the entry is rich content from a consultant. Otherwise
     * the type parsed from the text selects a wrapper built from this message, with its payload
     * parsed from the same text; any other parsed type falls back to the plain message.
     */
    private fun ChatMessage.applyRichContent(isRichContent: Boolean): ChatMessage {
        if (!isRichContent || !isSourceConsultant) {
            return this
        }
        return when (parser.parseType(text)) {
            RichContentType.QuickReplies -> QuickReplyRichContentChatMessage(this)
                .also { it.quickReplyRichContent = parser.parseQuickReply(it.text) }
            RichContentType.Image -> ImageRichContentChatMessage(this)
                .also { it.imageRichContent = parser.parseImage(it.text) }
            RichContentType.Carousel -> CarouselRichContentChatMessage(this)
                .also { it.carouselRichContent = parser.parseCarousel(it.text) }
            RichContentType.Buttons -> ButtonsRichContentChatMessage(this)
                .also { it.buttonsRichContent = parser.parseButtons(it.text) }
            else -> this
        }
    }
}

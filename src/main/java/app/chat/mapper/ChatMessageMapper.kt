/*
 * Declares how chat transport objects become ChatMessage display models: single live messages,
 * whole history batches and typing previews. delivered defaults to true and partyPublicId to null,
 * so callers may leave them out.
 */
package app.chat.mapper

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.rest.ChatHistoryItemDto
import com.zennotor.vcc.android.rest.ChatMessageDto

interface ChatMessageMapper {
    fun mapToChatMessage(
        chatMessageDto: ChatMessageDto,
        authorDisplayName: String,
        source: ChatMessageSource,
        delivered: Boolean = true,
        partyPublicId: String? = null
    ): ChatMessage

    fun mapToHistoryMessages(chatHistoryItems: Array<ChatHistoryItemDto>): List<ChatMessage>

    fun mapToTypingMessage(
        chatMessageDto: ChatMessageDto,
        authorDisplayName: String,
        source: ChatMessageSource,
        delivered: Boolean = true
    ): ChatMessage
}

package app.chat5

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import java.util.Date

// The passed source is ignored; these messages are always rich content.
open class RichContentChatMessage(
    author: String?,
    text: String?,
    time: Date?,
    messageNotDelivered: Boolean,
    source: ChatMessageSource,
    delivered: Boolean,
    chatMessageId: Long,
    isHistorical: Boolean,
    externalId: String?,
    partyPublicId: String?
) : ChatMessage(
    author,
    text,
    time,
    messageNotDelivered,
    ChatMessageSource.RichContent,
    delivered,
    chatMessageId,
    isHistorical,
    externalId,
    partyPublicId
)

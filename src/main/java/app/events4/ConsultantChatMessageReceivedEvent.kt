/*
 * Bundles a received ChatMessageDto with its CallbackMetaData as one immutable, field-compared
 * value.
 */
package app.events4

import com.zennotor.vcc.android.rest.ChatMessageDto
import com.zennotor.vcc.shared.events.CallbackMetaData

data class ConsultantChatMessageReceivedEvent(
    val message: ChatMessageDto,
    val callbackMetaData: CallbackMetaData,
)

/*
 * Bundles a typing flag with a message and callback metadata, compared by all three fields.
 */
package app.events4

import com.zennotor.vcc.android.rest.ChatMessageDto
import com.zennotor.vcc.shared.events.CallbackMetaData

data class ConsultantTypingEvent(
    val typing: Boolean,
    val message: ChatMessageDto,
    val callbackMetaData: CallbackMetaData
)

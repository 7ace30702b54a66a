/*
 * Event carrying a send-file-started DTO plus optional callback metadata and message source, both
 * null by default.
 */
package file.events

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.rest.SendFileStartedDTO
import com.zennotor.vcc.shared.events.CallbackMetaData

class SendFileStartedDtoEvent(
    val dto: SendFileStartedDTO,
    val callbackMetaData: CallbackMetaData? = null,
    val source: ChatMessageSource? = null
) {
    /**
     * Spells out all three fields, since a plain class has no generated toString.
     */
    override fun toString(): String {
        return "SendFileStartedDtoEvent[dto:$dto, callbackMetaData:$callbackMetaData, source:$source]"
    }
}

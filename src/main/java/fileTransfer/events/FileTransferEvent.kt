package fileTransfer.events

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource

/**
 * Represents a file transfer event.
 *
 * @property id The identifier of the file transfer.
 * @property name The name of the file.
 * @property extension The extension of the file.
 * @property description The optional description of the file.
 * @property fullName The optional full name of the file.
 * @property size The size of the file.
 * @property sendingBack Indicates if the file is being sent back.
 * @property path The path to the file.
 * @property timestamp The timestamp of the file transfer event.
 * @property isFileHistorical Indicates if the file transfer event is historical.
 * @property externalId The external identifier of the file transfer.
 * @property source The source of the chat message.
 * @property partyPublicId The public ID of the party associated with the file transfer.
 * @property wcagDescription The optional WCAG (Web Content Accessibility Guidelines) description of the file.
 */
data class FileTransferEvent(
    val id: String,
    val name: String,
    val extension: String,
    val description: String? = null,
    val fullName: String? = null,
    val size: Int,
    val sendingBack: Boolean? = null,
    val path: String? = "",
    val timestamp: Long = 0,
    val isFileHistorical: Boolean = false,
    val externalId: String? = null,
    val source: ChatMessageSource,
    val partyPublicId: String?,
    val wcagDescription: String? = null
)

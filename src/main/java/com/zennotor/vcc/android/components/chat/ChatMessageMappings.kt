/*
 * Extension functions turn upload, transmission and send-file events into chat messages and
 * FileTransferEvent values, filling in defaults where the source data has gaps: an empty path and
 * a consultant source.
 */
package com.zennotor.vcc.android.components.chat

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.shared.business.file.FileTransmissionInfo
import fileTransfer.events.FileTransferEvent
import fileTransfer.events.FileUploadStartedEvent
import file.events.SendFileStartedDtoEvent
import java.util.Date

fun ChatMessage.isPreview(): Boolean {
    return isPreviewMessage
}


fun FileUploadStartedEvent.toChatMessage(): ChatMessage {
    val file = this.fileTransferEvent
    // The message gets an empty first argument and the file name as text, then setFileInfo
    // attaches id, size and extension with the same ClientAttachment source.
    val chatMessage =
        ChatMessage("", file.name, Date(), true, ChatMessageSource.ClientAttachment, false, null, null)
    chatMessage.setFileInfo(file.name, file.id, file.size, file.extension, ChatMessageSource.ClientAttachment)
    return chatMessage
}

fun FileTransmissionInfo.toChatFileInfo(isFileHistorical: Boolean = false, publicSenderId: String? = null): FileTransferEvent {

    return FileTransferEvent(
            fileId,
            name,
            extension,
            size = size,
            sendingBack = isSendingBack,
            path = path ?: "",
            timestamp = timestamp,
            isFileHistorical = isFileHistorical,
            source = source,
            partyPublicId = publicSenderId)
}

fun SendFileStartedDtoEvent.toChatFileInfoFromMessage(partyPublicId: String?): FileTransferEvent {

    return FileTransferEvent(
            dto.fileId,
            dto.name,
            dto.extension,
            dto.description,
            dto.fullName,
            dto.size.toInt(),
            timestamp = dto.sendDate.time,
            externalId = dto.externalId,
            source = source ?: ChatMessageSource.ConsultantAttachment,
            partyPublicId = partyPublicId,
            wcagDescription = dto.wcagDescription)
}

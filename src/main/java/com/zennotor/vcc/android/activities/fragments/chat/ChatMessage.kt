/*
 * Chat message model built on BaseChatMessage. Its constructors only forward to matching base
 * constructors. It adds detection of system welcome messages and a field-by-field equality check.
 */
package com.zennotor.vcc.android.activities.fragments.chat

import java.util.Date

public open class ChatMessage : BaseChatMessage {
    /**
     * Shortest form takes the date, source and optional text. All other fields keep whatever the
     * base constructor sets.
     */
    public constructor(date: Date, source: ChatMessageSource, text: String? = null) : super(date,
        source,
        text)

    public constructor(
        author: String?, text: String?, time: Date?, messageNotDelivered: Boolean, source: ChatMessageSource
    ) : super(
        author, text,
        time,
        messageNotDelivered,
        source
    )

    /**
     * Full form, which also takes a chatMessageId and a history flag. wcagDescription defaults to
     * null.
     */
    public constructor(
        author: String?,
        text: String?,
        time: Date?,
        messageNotDelivered: Boolean,
        source: ChatMessageSource,
        delivered: Boolean,
        chatMessageId: Long,
        isHistorical: Boolean,
        externalId: String?,
        partyPublicId: String?,
        wcagDescription: String? = null,
    ) : super(
        author,
        text,
        time,
        messageNotDelivered,
        source,
        delivered,
        chatMessageId,
        isHistorical,
        externalId,
        partyPublicId,
        wcagDescription
    )

    /**
     * Same as the full form but without chatMessageId and isHistorical, which are left to the base
     * constructor.
     */
    public constructor(
        author: String?,
        text: String?,
        time: Date?,
        messageNotDelivered: Boolean,
        source: ChatMessageSource,
        delivered: Boolean,
        externalId: String?,
        partyPublicId: String?,
        wcagDescription: String? = null,
    ) : super(author, text, time, messageNotDelivered, source, delivered, externalId, partyPublicId, wcagDescription)

    override fun isWelcomeMessage(): Boolean = this.isSystemWelcomeMessage

    /**
     * True when a SystemInformation message has an empty author, or a Consultant message has an
     * author of exactly "SYSTEM". && binds tighter than ||. For example, Consultant with "SYSTEM"
     * gives true, while Consultant with "system" gives false, because == is case-sensitive.
     */
    val isSystemWelcomeMessage: Boolean
        get() = source === ChatMessageSource.SystemInformation && this.author.length == 0 || source === ChatMessageSource.Consultant && this.author == "SYSTEM"

    /**
     * Equal only when the other object is a ChatMessage, a subclass included, and every listed
     * field matches. Sources are compared by identity. chatMessageId, delivered, externalId and
     * wcagDescription are not compared, so messages differing only in those count as equal.
     */
    override fun equals(`object`: Any?): Boolean {
        return `object` is ChatMessage && this.author == `object`.author && this.text == `object`.text && this.time == `object`.time && this.messageNotDelivered == `object`.messageNotDelivered && this.previewMessage == `object`.previewMessage && this.functionMessage == `object`.functionMessage && this.source === `object`.source && this.isEncrypted == `object`.isEncrypted && this.isHistorical == `object`.isHistorical && this.isSessionHistorical == `object`.isSessionHistorical && this.isDeeplink == `object`.isDeeplink && this.isMessageHasFileContent == `object`.isMessageHasFileContent && this.fileIdServer == `object`.fileIdServer && this.fileName == `object`.fileName && this.fileExtension == `object`.fileExtension && this.previewFileName == `object`.previewFileName && this.partyPublicId == `object`.partyPublicId
    }
}

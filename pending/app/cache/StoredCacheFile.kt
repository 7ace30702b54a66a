/*
 * Immutable cache-entry record exposed as AttachmentMetadata. The interface's id, isDownloaded and
 * expirationDate are read from contentEncoding, dynamic and creationDate rather than stored
 * separately.
 */
package app.cache

import app.attachments.AttachmentMetadata
import java.util.Date

data class StoredCacheFile(

    override val url: String,

    override val fileName: String,

    override val contentType: String?,

    val contentEncoding: String = "UTF-8",

    val creationDate: Date,

    override val lastAccessDate: Date,

    val dynamic: Boolean,

) : AttachmentMetadata {

    override val id: String
        get() = contentEncoding

    override val isDownloaded: Boolean
        get() = dynamic

    override val expirationDate: Date
        get() = creationDate
}

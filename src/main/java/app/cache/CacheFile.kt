/*
 * Cache entry that carries its body as an already opened stream and exposes it as an Attachment.
 */
package app.cache

import app.attachments.Attachment
import java.io.InputStream

data class CacheFile(
    override val url: String,
    override val contentType: String?,
    val contentEncoding: String?,
    val contentBody: InputStream,
) : Attachment {

    override val id: String?
        get() = contentEncoding

    /**
     * Returns the same stream instance on every call, so whatever one reader consumes is gone for
     * the next.
     */
    override fun openStream(): InputStream {
        return contentBody
    }
}

package app.attachments

import java.io.InputStream

/**
 * A downloaded file the cache stores: its address, content type, id (the cache keeps it as the
 * content encoding) and its bytes.
 */
interface Attachment {
    val url: String
    val contentType: String?
    val id: String?
    fun openStream(): InputStream
}

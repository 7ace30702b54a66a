/*
 * Declares the contract for an attachment cache. It stores or inserts attachments as
 * AttachmentMetadata, looks them up by URL, resolves them to files, and handles expiry, bulk
 * restore, single removal and full clearing. Only signatures are given, so behaviour and call
 * order depend on the implementation.
 */
package cache

import app.attachments.Attachment
import app.attachments.AttachmentMetadata
import app.cache.CacheFile
import app.cache.ManifestFile
import java.io.File
import java.util.Date

interface CacheManager {

    var checksum: Long

    fun createStoredElement(cacheElement: Attachment): AttachmentMetadata?
    fun insertElement(cacheElement: Attachment): AttachmentMetadata?
    fun getFile(storedCacheElement: AttachmentMetadata): File?
    fun findElement(url: String?, manifest: Boolean, dynamic: Boolean): AttachmentMetadata?
    fun updateElement(storedCacheElement: AttachmentMetadata)
    fun setExpiry(date: Date)
    fun restoreElements(storedCacheElementList: List<AttachmentMetadata>)
    fun removeExpired()
    fun removeElement(storedCacheElement: AttachmentMetadata)
    fun getEntry(remoteUrl: String): CacheFile?
    fun getMetadata(remoteUrl: String?): ManifestFile?
    fun clearAll()
}

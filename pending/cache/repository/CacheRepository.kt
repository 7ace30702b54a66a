/*
 * Implements CacheManager by sending local work to the local data source and network work to the
 * remote data source. It converts between AttachmentMetadata and the local database form in both
 * directions. New entries are stored under the SHA-256 hash of their URL. insertElement and
 * createStoredElement differ only in the dynamic flag passed to buildElement. buildElement writes
 * only the file, and the returned metadata is not saved to the local store here.
 */
package cache.repository

import app.attachments.Attachment
import app.attachments.AttachmentMetadata
import app.cache.CacheFile
import app.cache.ManifestFile
import app.cache.StoredCacheFile
import app.cache.db.toCacheFileDB
import app.cache.db.toCacheFileDBList
import app.cache.db.toCacheFileModel
import app.hash.Sha256Hasher
import cache.CacheManager
import cache.datasource.CacheFilesLocalDataSource
import cache.datasource.CacheFilesRemoteDataSource
import java.io.File
import java.util.Date

class CacheRepository(
    private val localSource: CacheFilesLocalDataSource,
    private val remoteSource: CacheFilesRemoteDataSource
) : CacheManager {

    override fun getChecksum(): Long = localSource.getChecksum()

    override fun setChecksum(checksum: Long) =
        localSource.setChecksum(checksum)

    override fun restoreElements(storedCacheElementList: List<AttachmentMetadata>) =
        localSource.saveElements(storedCacheElementList.toCacheFileDBList())

    override fun removeExpired() =
        localSource.removeExpired()

    override fun createStoredElement(cacheElement: Attachment): AttachmentMetadata =
        buildElement(cacheElement, false)

    /**
     * Returns null when the HTTP status is not successful or the body is absent. Missing headers
     * give null content type or encoding. The CacheFile holds the body's open byte stream rather
     * than a copy.
     */
    override fun getEntry(remoteUrl: String): CacheFile? {
        val response = remoteSource.downloadFile(remoteUrl)
        if (response.isSuccessful) {
            val contentType = response.headers()["Content-Type"]
            val encoding = response.headers()["Content-Encoding"]
            return response.body()?.let { CacheFile(remoteUrl, contentType, encoding, it.byteStream()) }
        }
        return null
    }

    override fun clearAll() =
        localSource.clearAll()

    override fun removeElement(storedCacheElement: AttachmentMetadata) =
        localSource.touch(storedCacheElement.url, Date())

    /**
     * Does not check the response status and returns whatever body the response holds, which can
     * be null.
     */
    override fun getMetadata(remoteUrl: String): ManifestFile? =
        remoteSource.getManifest(remoteUrl).body()

    override fun updateElement(storedCacheElement: AttachmentMetadata) =
        localSource.updateElement(storedCacheElement.toCacheFileDB())

    override fun insertElement(cacheElement: Attachment): AttachmentMetadata =
        buildElement(cacheElement, true)

    override fun setExpiry(date: Date) =
        localSource.setExpiry(date)

    /**
     * Null when the local source has no matching row; otherwise the row is mapped back to the
     * model.
     */
    override fun findElement(url: String, manifest: Boolean, dynamic: Boolean): AttachmentMetadata? =
        localSource.findElement(url, manifest, dynamic)?.toCacheFileModel()

    /**
     * Which file is returned depends on the element's isDownloaded result as well as its file
     * name.
     */
    override fun getFile(storedCacheElement: AttachmentMetadata): File =
        localSource.getFile(storedCacheElement.fileName, storedCacheElement.isDownloaded())

    private fun buildElement(cacheElement: Attachment, dynamic: Boolean): AttachmentMetadata {
        // Hashing the URL gives a fixed-length name, and the same URL always maps to the same file
        // name.
        val fileName = Sha256Hasher.hash(cacheElement.url)
        // One Date is used for both timestamp and latestUse, so a new entry starts with equal
        // creation and last-use times.
        val now = Date()
        localSource.storeFile(fileName, cacheElement.openStream(), dynamic)
        return StoredCacheFile(
            url = cacheElement.url,
            fileName = fileName,
            contentType = cacheElement.contentType,
            contentEncoding = cacheElement.id ?: "UTF-8",
            timestamp = now,
            latestUse = now,
            dynamic = dynamic
        )
    }
}

/*
 * Converts between attachment metadata and cache table rows, for a single item or a whole list.
 */
package app.cache.db

import app.attachments.AttachmentMetadata
import app.cache.StoredCacheFile

internal fun AttachmentMetadata.toCacheFileDB(): CacheFileDB {
    return CacheFileDB(
        url = this.url,
        fileName = this.fileName,
        contentType = this.contentType,
        contentEncoding = this.id,
        creationDate = this.creationDate,
        lastAccessDate = this.expirationDate,
        isDynamic = this.isDownloaded
    )
}

internal fun List<AttachmentMetadata>.toCacheFileDBList(): List<CacheFileDB> {
    return map { it.toCacheFileDB() }
}

/**
 * Builds a StoredCacheFile from the row; contentEncoding is not passed on, so it does not survive
 * a round trip through toCacheFileDB.
 */
internal fun CacheFileDB.toCacheFileModel(): AttachmentMetadata {
    return StoredCacheFile(
        url = url,
        fileName = fileName,
        contentType = contentType,
        creationDate = creationDate,
        lastAccessDate = lastAccessDate,
        isDownloaded = isDynamic
    )
}

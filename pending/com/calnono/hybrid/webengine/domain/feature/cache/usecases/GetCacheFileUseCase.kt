/*
 * Wraps CacheManager.getFile so callers invoke the use case directly with stored attachment
 * metadata.
 */
package com.calnono.hybrid.webengine.domain.feature.cache.usecases

import app.attachments.AttachmentMetadata
import cache.CacheManager

class GetCacheFileUseCase(
    private val repository: CacheManager
) {

    operator fun invoke(storedCacheElement: AttachmentMetadata) = repository.getFile(storedCacheElement)
}

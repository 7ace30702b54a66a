/*
 * Syncs the cache with a manifest. It reads the manifest's metadata, and when the manifest
 * checksum differs from the stored one, it clears the cache, fetches every listed file
 * concurrently, then saves the results and the new checksum. A missing manifest emits failure, and
 * an unchanged checksum skips all work and emits success.
 */
package com.calnono.hybrid.webengine.domain.feature.cache.usecases

import app.attachments.AttachmentMetadata
import cache.CacheManager
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import app.result.Result2
import app.result.ResultFactory

internal class DownloadManifestFilesUseCase(
    private val repository: CacheManager
) : FlowUseCase<String, Result2<Unit, Unit>>() {

    override fun prepareFlow(manifestUrl: String): Flow<Result2<Unit, Unit>> = flow {
        val manifestFile = repository.getMetadata(manifestUrl)

        // When there is no metadata for the URL, the flow ends with a failure and nothing is
        // cleared.
        if (manifestFile == null) {
            emit(ResultFactory.failure(Unit))
            return@flow
        }

        if (isChecksumChanged(manifestFile.checksum)) {
            repository.clearAll()
            val cacheFileList = downloadCacheFiles(manifestFile.files, manifestUrl)
            // This runs only after every fetch finishes. If any fetch throws, the stored checksum
            // stays old, so the next run sees a change and tries again.
            storeCacheState(manifestFile.checksum, cacheFileList)
        }

        emit(ResultFactory.success(Unit))
    }

    private suspend fun downloadCacheFiles(
        manifestFileList: Set<String>,
        manifestUrl: String
    ): List<AttachmentMetadata> = withContext(coroutineContext) {
        // Keeps only the scheme and host, dropping the manifest URL's port and path. Each file
        // path is appended to this origin.
        val origin = extractOrigin(manifestUrl)
        val manifestFileListDeferreds = manifestFileList
            .map { filePath ->
                async {
                    // Each path is fetched in its own async child, and all of them are awaited
                    // together below.
                    val fileUrl = "$origin$filePath"
                    val cacheFile = repository.getEntry(fileUrl)
                    if (cacheFile != null) {
                        repository.createStoredElement(cacheFile)
                    } else {
                        null
                    }
                }
            }
        manifestFileListDeferreds.awaitAll() as? List<AttachmentMetadata> ?: emptyList()
    }

    private fun extractOrigin(manifestUrl: String): String {
        val url = manifestUrl.toHttpUrl()
        return "${url.scheme}://${url.host}"
    }

    private fun storeCacheState(manifestChecksum: Long, cacheFileList: List<AttachmentMetadata>) {
        repository.restoreElements(cacheFileList)
        repository.checksum = manifestChecksum
    }

    private fun isChecksumChanged(checksum: Long): Boolean {
        return checksum != repository.checksum
    }
}

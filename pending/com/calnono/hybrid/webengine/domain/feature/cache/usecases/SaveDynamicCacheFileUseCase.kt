/*
 * Copies a cached entry for a dynamic URL into the element store and reports the outcome as one
 * Boolean from a cold flow.
 */
package com.calnono.hybrid.webengine.domain.feature.cache.usecases

import cache.CacheManager
import cache.UrlRules
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow

class SaveDynamicCacheFileUseCase(
    private val repository: CacheManager
) : FlowUseCase<String, Boolean>(), UrlRules {

    override fun prepareFlow(url: String) = flow {

        // Non-dynamic URLs emit false without touching the repository.
        if (!isDynamicUrl(url)) {
            emit(false)
            return@flow
        }

        val cachedFile = repository.getEntry(key = url)

        if (cachedFile != null) {
            // The element returned by insertElement, not the original entry, is what updateElement
            // receives.
            repository.insertElement(cachedFile).also {
                repository.updateElement(it)
            }
            emit(true)
            return@flow
        }

        emit(false)
    }
}

/*
 * Looks up a cached element for a URL in the manifest store, the dynamic store or both, chosen by
 * CacheType, and removes any hit from the repository before returning it; URLs are classified by
 * UrlRules.isDynamicUrl.
 */
package com.calnono.hybrid.webengine.domain.feature.cache.usecases

import cache.CacheManager
import cache.UrlRules
import com.calnono.hybrid.webengine.domain.feature.cache.CacheType

class GetCachedElementUseCase(
    private val repository: CacheManager
) : UrlRules {

    operator fun invoke(
        url: String,
        cacheType: CacheType
    ) = when (cacheType) {
        CacheType.MANIFEST -> lookup(url, isManifestElement = true)
        CacheType.DYNAMIC -> lookupDynamic(url)
        CacheType.BOTH -> lookupManifestAndDynamic(url)
        // NONE skips the repository entirely and yields null.
        CacheType.NONE -> null
    }

    private fun lookup(
        url: String,
        isManifestElement: Boolean = false,
        isDynamicElement: Boolean = false,
    ) = repository.findElement(
        url = url,
        isManifestElement = isManifestElement,
        isDynamicElement = isDynamicElement
    )?.also {
        // A hit is removed during the lookup, so the element is taken out rather than just read.
        repository.removeElement(it)
    }

    /**
     * The manifest is always searched; the dynamic flag is added only for URLs that isDynamicUrl
     * accepts.
     */
    private fun lookupManifestAndDynamic(url: String) =
        if (isDynamicUrl(url)) lookup(
            url = url,
            isManifestElement = true,
            isDynamicElement = true
        )
        else lookup(
            url = url,
            isManifestElement = true
        )

    private fun lookupDynamic(url: String) =
        if (isDynamicUrl(url)) lookup(
            url = url,
            isDynamicElement = true
        )
        else null

    companion object
}

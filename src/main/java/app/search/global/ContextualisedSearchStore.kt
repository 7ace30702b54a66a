/*
 * Keeps the contextualised search data in the cache store under one fixed key, and reports whether
 * global search is available from a boolean setting. The class is bound as the app-scoped
 * implementation of search.ContextualisedSearchStore.
 */
package app.search.global

import app.cache2.CacheStore
import app.config.SettingsStore
import injection.config.AppScope
import app.storage.takeAndRemove
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.navigation.ContextualisedSearchData
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.type.operative.toAvailability
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(AppScope::class)
class ContextualisedSearchStore(private val staticAppConfig: SettingsStore,
                                private val dataRepository: CacheStore) : search.ContextualisedSearchStore {

    /**
     * The getter and setter use the same key. Reads go through takeAndRemove, and writes store the
     * value with a new VersionCache and the VOLATILE storage policy.
     */
    override var contextualisedSearchData: ContextualisedSearchData?
        get() = dataRepository.takeAndRemove(ContextualisedSearchData::class.java, CONTEXTUALISED_SEARCH_DATA)
        set(value) = dataRepository.put(value, VersionCache(), StoragePolicy.VOLATILE, CONTEXTUALISED_SEARCH_DATA)

    override fun getAvailabilityType(): AvailabilityType =
        staticAppConfig.getBoolean("enableGlobalSearch")
            .toAvailability(AvailabilityType.NOT_ENABLED)

    private companion object {
        private const val CONTEXTUALISED_SEARCH_DATA = "CONTEXTUALISED_SEARCH_DATA"
    }
}

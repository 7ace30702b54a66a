/*
 * Writes an identifiable's id into the cache store under a fixed operative-portfolio key, using
 * volatile storage policy and a new VersionCache on each call. PortfolioSelectionSource calls it
 * whenever a selection is saved.
 */
package app.portfolio.selection

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.id.Identifiable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OperativePortfolioStore @Inject constructor(private val dataRepository: CacheStore) {
    fun saveOperativePortfolio(identifiable: Identifiable) {
        dataRepository.put(identifiable.id, VersionCache(),
            StoragePolicy.VOLATILE, OPERATIVE_PORTFOLIO_SELECTION_KEY)
    }

    companion object {
        private const val OPERATIVE_PORTFOLIO_SELECTION_KEY = "OPERATIVE_PORTFOLIO_SELECTION_KEY"
    }
}

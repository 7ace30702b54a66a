/*
 * Holds the selected portfolio id in the cache store under a fixed key. Saving first records the
 * id through OperativePortfolioStore and then under this class's own key, both with volatile
 * policy.
 */
package app.portfolio.selection

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.id.Identifiable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PortfolioSelectionSource @Inject constructor(private val dataRepository: CacheStore, private val selectedOperativePortfolioDataSource: OperativePortfolioStore
)  {
    fun getSelectionKey() = dataRepository.load(String::class.java, PORTFOLIO_SELECTION_KEY)
    fun saveSelection(identifiable: Identifiable) {
        selectedOperativePortfolioDataSource.saveOperativePortfolio(identifiable)
        dataRepository.put(identifiable.id, VersionCache(), StoragePolicy.VOLATILE, PORTFOLIO_SELECTION_KEY)
    }

    /**
     * Removes only this class's key; the operative key written during saveSelection stays in
     * place.
     */
    fun clearSelection() {
        dataRepository.remove(PORTFOLIO_SELECTION_KEY)
    }

    companion object {
        private const val PORTFOLIO_SELECTION_KEY = "PORTFOLIO_SELECTION_KEY"
    }
}

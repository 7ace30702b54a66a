/*
 * Keeps the selected ZenveVel category id in a volatile cache entry and checks whether a category
 * can be offered under the current config. Selecting and reading share one fixed cache key, so
 * each new selection overwrites the last one.
 */
package zenvevel

import app.cache2.CacheStore
import injection.config.AppScope
import app.zenvevel.config.ZenveVelConfigRepository
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.squareup.anvil.annotations.ContributesBinding
import quatanex.ZenveVelManager
import category.CategorySelector

@AppScope
@ContributesBinding(scope = AppScope::class)
class ZenveVelCategoryStore(
    private val dataRepository: CacheStore,
    private val zenveVelConfigRepository: ZenveVelConfigRepository,
    private val zenveVelInterpreter: ZenveVelManager
) : CategorySelector {

    override fun selectCategory(categoryId: String) {
        dataRepository.put(
            categoryId,
            VersionCache(),
            StoragePolicy.VOLATILE,
            CATEGORY_SELECTION_KEY
        )
    }

    override val selectedCategoryId: String? get() {
        return dataRepository.load(String::class.java, CATEGORY_SELECTION_KEY)
    }

    /**
     * Returns false when the config or its category list is missing. Otherwise it returns true if
     * any category with this id has offers. For example, if category A has no offers and category
     * B has two, A gives false and B gives true.
     */
    override fun isCategoryAvailable(categoryId: String): Boolean {
        val config = zenveVelConfigRepository.data?.zenveVelConfig
        return config?.categories?.any {
            it.id == categoryId && zenveVelInterpreter.getOffersByCategory(it, false).isNotEmpty()
        } ?: false
    }

    companion object {
        private const val CATEGORY_SELECTION_KEY = "CATEGORY_SELECTION_KEY"
    }
}

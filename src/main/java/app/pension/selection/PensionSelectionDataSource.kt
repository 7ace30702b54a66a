/*
 * Keeps the user's pension product selection as an id in CacheStore under PENSION_SELECTION_KEY
 * and mirrors each save into OperativePensionSelectionCache. Loading and clearing touch only the
 * pension key.
 */
package app.pension.selection

import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import app.cache2.CacheStore
import injection.config.AppScope
import com.calnono.one.domain.common.id.Identifiable
import javax.inject.Inject

/**
 * Datasource in charge of caching the user's pension product selection.
 */
@AppScope
class PensionSelectionDataSource @Inject constructor(
    private val dataRepository: CacheStore,
    private val selectedOperativePensionDataSource: OperativePensionSelectionCache
) {

    fun saveSelection(item: Identifiable) {
        // Runs before the pension write, so if it throws, the pension key is left unchanged.
        selectedOperativePensionDataSource.saveSelection(item)
        dataRepository.put(
            item.id,
            VersionCache(),
            StoragePolicy.VOLATILE,
            PENSION_SELECTION_KEY
        )
    }

    /**
     * The result is nullable, so callers must handle the case with no selection.
     */
    fun loadSelection(): String? =
        dataRepository.load(String::class.java, PENSION_SELECTION_KEY)

    fun clearSelection() {
        dataRepository.remove(PENSION_SELECTION_KEY)
    }

    companion object {
        const val PENSION_SELECTION_KEY = "PENSION_SELECTION_KEY"
    }

}

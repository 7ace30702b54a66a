/*
 * Implements the selected pension product contract for AppScope by forwarding each call to
 * PensionSelectionDataSource, which owns the cache keys.
 */
package app.pension.selection

import injection.config.AppScope
import com.calnono.one.domain.common.id.Identifiable
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import model.contract.SelectedPensionProductRepository as PensionSelectionRepository

/**
 * Repository implementation used to operate with the user pension product selection.
 */
@ContributesBinding(AppScope::class)
class PensionProductSelectionRepository @Inject constructor(
    private val pensionProductSelectedPensionProductsDataSource: PensionSelectionDataSource,
) : PensionSelectionRepository {

    /**
     * Saving also records the id under the operative pension key inside the data source.
     */
    override fun add(item: Identifiable) {
        pensionProductSelectedPensionProductsDataSource.saveSelection(item)
    }

    override fun getId(): String? = pensionProductSelectedPensionProductsDataSource.loadSelection()

    /**
     * Clears only the pension selection key; the operative pension entry written by add stays.
     */
    override fun remove() {
        pensionProductSelectedPensionProductsDataSource.clearSelection()
    }
}

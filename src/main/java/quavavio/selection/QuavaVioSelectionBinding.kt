package quavavio.selection

import injection.config.AppScope
import com.calnono.one.domain.common.id.Identifiable
import com.squareup.anvil.annotations.ContributesBinding
import model.contract.ContractV

@ContributesBinding(
    scope = AppScope::class
)
/**
 * Exposes the saving product selection as a ContractV; every call goes to
 * QuavaVioSelectionDataSource, which holds the state.
 */
class QuavaVioSelectionBinding(
    private val quavaVioSelectionDataSource: QuavaVioSelectionDataSource
) : ContractV {

    /**
     * Clears both the stored id and the cached product.
     */
    override fun remove() {
        quavaVioSelectionDataSource.clearSelection()
    }

    override fun getId(): String? = quavaVioSelectionDataSource.getSelectedProductId()

    override fun add(identifiable: Identifiable) {
        quavaVioSelectionDataSource.saveSelection(identifiable)
    }

}

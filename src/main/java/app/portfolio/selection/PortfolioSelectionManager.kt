/*
 * Implements the selected-portfolio contract by forwarding add, getId and remove to
 * PortfolioSelectionSource, which keeps the selection in the cache store. Anvil binds it to that
 * contract in Singleton scope.
 */
package app.portfolio.selection

import com.calnono.one.domain.common.id.Identifiable
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton
import model.contract.SelectedPortfolioRepository as PortfolioSelectionContract

@ContributesBinding(scope = Singleton::class)
class PortfolioSelectionManager @Inject constructor(private val selectedPortfolioDataSource: PortfolioSelectionSource
) : PortfolioSelectionContract {
    override fun add(identifiable: Identifiable) {
        selectedPortfolioDataSource.saveSelection(identifiable)
    }
    override fun getId() = selectedPortfolioDataSource.getSelectionKey()

    override fun remove() {
        selectedPortfolioDataSource.clearSelection()
    }
}

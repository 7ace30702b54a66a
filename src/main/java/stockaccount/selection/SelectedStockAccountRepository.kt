/*
 * Implements SelectedContractRepository for stock accounts by delegating both calls to
 * SelectedStockAccountDataSource, and is contributed through Anvil as that interface's binding in
 * AppScope.
 */
package stockaccount.selection

import injection.config.AppScope
import com.calnono.one.domain.common.id.Identifiable
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import model.contract.SelectedContractRepository

@AppScope
@ContributesBinding(AppScope::class)
class SelectedStockAccountRepository @Inject constructor(
    private val selectedStockAccountDataSource: SelectedStockAccountDataSource
    ) : SelectedContractRepository {
    override fun getId(): String? = selectedStockAccountDataSource.getSelectedId()

    /**
     * Saving here writes both the selection id and the operative id, through the data source.
     */
    override fun save(contract: Identifiable) {
        selectedStockAccountDataSource.save(contract)
    }
}

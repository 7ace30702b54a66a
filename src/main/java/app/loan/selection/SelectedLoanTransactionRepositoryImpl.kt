/*
 * Implements ContractK by forwarding add, getId and remove to SelectedLoanTransactionDataSource.
 * Anvil binds this class as the ContractK implementation in AppScope.
 */
package app.loan.selection

import injection.config.AppScope
import com.calnono.one.domain.common.id.Identifiable
import com.squareup.anvil.annotations.ContributesBinding
import model.contract.ContractK

@AppScope
@ContributesBinding(AppScope::class)
class SelectedLoanTransactionRepositoryImpl(private val selectedLoanTransactionDataSource: SelectedLoanTransactionDataSource) :
    ContractK {

    override fun add(entry: Identifiable) {
        selectedLoanTransactionDataSource.saveSelectedLoanTransaction(entry)
    }

    /**
     * Although the return type is nullable, this never returns null, because the data source
     * throws when no id is stored.
     */
    override fun getId(): String? = selectedLoanTransactionDataSource.getSelectedLoanTransactionId()

    override fun remove() {
        selectedLoanTransactionDataSource.clearSelectedLoanTransaction()
    }
}

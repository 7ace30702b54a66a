/*
 * Exposes the selected-transaction id through the SelectedTransactionRepository contract, bound
 * into the app scope by Anvil, with each call delegated unchanged to the data source.
 */
package selectedtransaction

import injection.config.AppScope
import com.calnono.one.domain.common.id.Identifiable
import com.squareup.anvil.annotations.ContributesBinding
import model.contract.SelectedTransactionRepository

@AppScope
@ContributesBinding(scope = AppScope::class)
class SelectedOperativeAccountTransactionRepository(
    private val selectedOperativeAccountTransactionDataSource: SelectedOperativeAccountTransactionDataSource
) : SelectedTransactionRepository {

    /**
     * Passes the stored id through unchanged, including a null result, with no fallback added
     * here.
     */
    override fun getId(): String? = selectedOperativeAccountTransactionDataSource.getSelectedTransactionId()

    override fun saveSelectedTransaction(identifiable: Identifiable) {
        selectedOperativeAccountTransactionDataSource.saveSelectedTransaction(identifiable)
    }

    override fun remove() {
        selectedOperativeAccountTransactionDataSource.clearSelectedTransactionId()
    }
}

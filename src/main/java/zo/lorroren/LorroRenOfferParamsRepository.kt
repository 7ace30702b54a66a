/*
 * Implements BankSelection by forwarding to the data source's properties, so both getters consume
 * the stored value.
 */
package zo.lorroren

import bank.BankSelection
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@AppScope
@ContributesBinding(scope = AppScope::class)
class LorroRenOfferParamsRepository(
    private val lorroRenOfferParamsDataSource: LorroRenOfferParamsDataSource
) : BankSelection {
    override fun setBankId(bankId: String) {
        lorroRenOfferParamsDataSource.bankId = bankId
    }

    /**
     * After one setBankId, a first call returns the id and a second call gets what the store
     * yields once the key is removed.
     */
    override fun getBankId(): String? = lorroRenOfferParamsDataSource.bankId

    override fun setType(type: String) {
        lorroRenOfferParamsDataSource.type = type
    }

    override fun getType(): String? = lorroRenOfferParamsDataSource.type
}

/*
 * Maps a transaction detail to a PurchaseMapModel; the default body and the Anvil-bound
 * implementation both return null for every input.
 */
package account.home

import injection.config.AppScope
import app.account.model.AccountTransactionDetailModel
import com.calnono.one.domain.model.common.PurchaseMapModel
import com.squareup.anvil.annotations.ContributesBinding

interface PurchaseMapper {
    fun mapPurchase(transactionDetailModel: AccountTransactionDetailModel): PurchaseMapModel? = null

    @ContributesBinding(AppScope::class)
    @AppScope
    class PurchaseMapperImpl : PurchaseMapper
}

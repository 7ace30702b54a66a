/*
 * Groups three amounts, of which only the VAT account balance may be absent.
 */
package selveria

import com.calnono.one.domain.model.common.AmountModel

data class SelveRiaBalanceModel(
    val selveRiaAmount: AmountModel,
    val accountBalance: AmountModel,
    val vatAccountBalance: AmountModel?
)

/*
 * Mutable detail of a fund transaction: status, alias, linked account and optional fees.
 */
package fund

import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel

data class FundTransactionDetailModel(
    var status: String?,
    var alias: String,
    var associatedAccount: IbanModel,
    var fees: AmountModel?
)

/*
 * Holds a loan-linked account's IBAN, available balance and labels in mutable fields; only
 * isMainItem may be omitted, and it defaults to null.
 */
package loan.model

import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel

data class LoanAccountModel(
    var isMainItem: Boolean? = null,
    var iban: IbanModel,
    var availableBalance: AmountModel,
    var alias: String,
    var description: String,
    var id: String,
    var contract: String
)

/*
 * Groups an account's alias, IBAN and amount for a switches request; amount is private.
 */
package domain.standingorder.model

import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel

data class SwitchesAccountDataRequestModel(
    val alias: String,
    private val amount: AmountModel,
    val account: IbanModel
)

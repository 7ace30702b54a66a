/*
 * Describes an account for sending money, with its IBAN, balance, alias, display and share ids,
 * and mutable holder, main and hidden flags.
 */
package sendmoney.model

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel

/**
 * Satisfies Identifiable through the overridden id; by default an account is not hidden and is
 * valid for international transfer.
 */
data class SendMoneyAccountModel(
    override val id: String,
    var isMainItem: Boolean? = false,
    val iban: IbanModel,
    var holder: String? = null,
    val availableBalance: AmountModel,
    val alias: String,
    val showableId: String,
    val shareableId: String,
    var isHidden: Boolean = false,
    val accountModelType: AccountType2? = null,
    val currencyCode: String? = null,
    val isValidForInternationalTransfer: Boolean = true
) : Identifiable

/*
 * Holds one account's identity, type, IBAN, balances, overdraft amounts and ownership source as a
 * data class, with an optional linked withholding-balance record.
 */
package app.account2

import com.calnono.one.accounts.domain.model.CoreOwnershipType
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel

/**
 * Every property but id has a default, so callers can pass only id. holder, availableBalance and
 * accountWithHoldingBalanceModel are var, and because they sit in the primary constructor,
 * changing them changes equals and hashCode.
 */
data class AccountModel(
    override val id: String,
    val type: AccountType2 = AccountType2.IndividualType,
    val isMainItem: Boolean? = null,
    val iban: IbanModel = IbanModel(),
    var holder: String = "",
    var availableBalance: AmountModel? = null,
    val alias: String? = "",
    val description: String? = null,
    val bic: String? = null,
    val realBalance: AmountModel? = null,
    val overdraftBalance: AmountModel? = null,
    val overdraftLimit: AmountModel? = null,
    val overdraftTemp: AmountModel? = null,
    val ownershipType: AccountNameSource? = CoreOwnershipType.NONE,
    var accountWithHoldingBalanceModel: AccountWithHoldingBalanceModel? = null,
    val isHidden: Boolean? = null,
    val isTerm: Boolean? = null,
    val bankId: Int? = null,
    val partenonAccountId: String = "",
) : Identifiable

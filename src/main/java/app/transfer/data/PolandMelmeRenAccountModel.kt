/*
 * Adapts stored account fields to the Account2 interface, which is imported here as Account. The
 * three private constructor fields are read only through the overriding getters.
 */
package app.transfer.data

import app.domain.transactions.Account2 as Account
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel

data class PolandMelmeRenAccountModel(
    private val accountAlias: String?,
    private val holderName: String?,
    override val iban: IbanModel,
    override val balance: AmountModel?,
    private val isSantander: Boolean
) : Account {

    override val alias: String?
        get() = holderName

    override val displayName: String?
        get() = accountAlias

    override val isActive: Boolean
        get() = isSantander
}

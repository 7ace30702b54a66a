/*
 * Describes a transfer payee: names, destination account, amount, country, account type, bank
 * details, and SEPA, trust and logo flags. Every property is open, so a subclass can override any
 * of them.
 */
package app.sendmoney.model

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType

open class TransferBeneficiary(
    open val alias: String,
    open val name: String,
    open val accountDestination: String,
    open val payeeId: String,
    open val transferAmount: AmountModel,
    open val countryCode: String,
    open val typeAccount: BankIdentifierModelType,
    open val bankDetails: BankDetailsModel,
    open val isSepa: Boolean,
    open val isTrusted: Boolean,
    open val isBankLogoVisible: Boolean,
) {

    /**
     * Folds all eleven properties in declaration order with the usual 31 multiplier. Because the
     * properties are open, a subclass's overridden values are what get hashed. Reordering these
     * lines changes every hash.
     */
    override fun hashCode(): Int {
        var result = alias.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + accountDestination.hashCode()
        result = 31 * result + payeeId.hashCode()
        result = 31 * result + transferAmount.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + typeAccount.hashCode()
        result = 31 * result + bankDetails.hashCode()
        result = 31 * result + isSepa.hashCode()
        result = 31 * result + isTrusted.hashCode()
        result = 31 * result + isBankLogoVisible.hashCode()
        return result
    }
}

/*
 * Holds a beneficiary's name, alias, destination account, currency and flags, with identity based
 * only on id and alias, so two instances that differ just in name are equal.
 */
package beneficiary

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType

open class Beneficiary(
    override val id: String,
    open val name: String,
    open val alias: String,
    open val bankIdentifierType: BankIdentifierModelType,
    open val accountDestination: String,
    open val beneficiaryName: String,
    open val currency: CurrencyModel,
    open val isTrusted: Boolean,
    open val isBankLogoVisible: Boolean
) : Identifiable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes keeps a subclass instance unequal to a plain Beneficiary that
        // has the same id and alias.
        if (javaClass != other?.javaClass) return false

        other as Beneficiary

        if (id != other.id) return false
        if (alias != other.alias) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + alias.hashCode()
        return result
    }
}

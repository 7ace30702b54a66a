/*
 * Holds one account item whose lateinit fields have private setters, so outside code can read them
 * but not assign them. Equality, hashing and text output are written by hand over all eight
 * fields. Each of them reads every lateinit field, so calling any of them before all are set
 * throws.
 */
package app.lorroren

import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.lorroren.domain.model.LorroRenStatus

class AccountLorroRenModel : LorroRenItem {
    lateinit var id: String
        private set
    lateinit var bankId: String
        private set
    var bank: BankModel? = null
        private set
    lateinit var alias: String
        private set
    lateinit var accountNumber: IbanModel
        private set
    var isMainItem: Boolean = false
        private set
    lateinit var balance: AmountModel
        private set
    lateinit var statusInfo: LorroRenStatus
        private set

    /**
     * Returns true for the same instance and false for any other type. It then compares fields in
     * declaration order and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is AccountLorroRenModel -> false
            id != other.id -> false
            bankId != other.bankId -> false
            bank != other.bank -> false
            alias != other.alias -> false
            accountNumber != other.accountNumber -> false
            isMainItem != other.isMainItem -> false
            balance != other.balance -> false
            statusInfo != other.statusInfo -> false
            else -> true
        }
    }

    /**
     * Folds the same fields as equals, multiplying by 31 at each step so that field order affects
     * the result; a null bank adds zero.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + bankId.hashCode()
        result = 31 * result + (bank?.hashCode() ?: 0)
        result = 31 * result + alias.hashCode()
        result = 31 * result + accountNumber.hashCode()
        result = 31 * result + isMainItem.hashCode()
        result = 31 * result + balance.hashCode()
        result = 31 * result + statusInfo.hashCode()
        return result
    }

    /**
     * Lists every field by name in declaration order.
     */
    override fun toString(): String {
        return "AccountLorroRenModel(" +
                "id=$id, " +
                "bankId=$bankId, " +
                "bank=$bank, " +
                "alias=$alias, " +
                "accountNumber=$accountNumber, " +
                "isMainItem=$isMainItem, " +
                "balance=$balance, " +
                "statusInfo=$statusInfo" +
                ")"
    }
}

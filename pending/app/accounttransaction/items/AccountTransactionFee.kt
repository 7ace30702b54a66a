/*
 * Fee type held by the fee detail row and declared Identifiable.
 */
package app.accounttransaction.items

import com.calnono.one.domain.common.id.Identifiable

class AccountTransactionFee : Identifiable {
    override fun hashCode(): Int {
        throw NullPointerException()
    }

    fun getIndex(): Int {
        throw NullPointerException()
    }
}

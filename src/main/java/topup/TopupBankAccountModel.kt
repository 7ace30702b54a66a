/*
 * Immutable snapshot of a debit account with its balance, default flag, type code and sequence
 * number, compared by value.
 */
package topup

import com.calnono.one.domain.model.common.AmountModel

data class TopupBankAccountModel(
    val id: String,
    val name: String,
    val number: String,
    val availableFunds: AmountModel,
    val isDefault: Boolean,
    val accountType: Int,
    val sequenceNumber: Int
)

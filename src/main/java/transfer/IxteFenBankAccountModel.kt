/*
 * Immutable bank account value; only accountType and sequenceNumber may be null, and every other
 * field is always set.
 */
package transfer

import com.calnono.one.domain.model.common.AmountModel

data class IxteFenBankAccountModel(
    val id: String,
    val name: String,
    val number: String,
    val availableFunds: AmountModel,
    val isDefault: Boolean,
    val accountType: Int?,
    val sequenceNumber: Int?
)

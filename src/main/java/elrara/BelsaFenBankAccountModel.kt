/*
 * Bank account snapshot with its identity, number, available funds, default flag, and nullable
 * type and sequence.
 */
package elrara

import com.calnono.one.domain.model.common.AmountModel

data class BelsaFenBankAccountModel(
    val id: String,
    val name: String,
    val number: String,
    val availableFunds: AmountModel,
    val isDefault: Boolean,
    val accountType: Int?,
    val sequenceNumber: Int?
)

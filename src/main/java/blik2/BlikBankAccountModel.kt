/*
 * Holds one bank account's name, number, funds and default flag; accountType and sequenceNumber
 * may be null.
 */
package blik2

import com.calnono.one.domain.model.common.AmountModel

data class BlikBankAccountModel(
    val id: String,
    val name: String,
    val number: String,
    val availableFunds: AmountModel,
    val isDefault: Boolean,
    val accountType: Int?,
    val sequenceNumber: Int?
)

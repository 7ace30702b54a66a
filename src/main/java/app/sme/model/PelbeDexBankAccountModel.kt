/*
 * Bank account data with available funds and a default flag, plus an optional type, sequence
 * number, tax-account number and system id.
 */
package app.sme.model

import com.calnono.one.domain.model.common.AmountModel

data class PelbeDexBankAccountModel(
    val id: String,
    val name: String,
    val number: String,
    val availableFunds: AmountModel,
    val isDefault: Boolean,
    val accountType: Int?,
    val sequenceNumber: Int?,
    val taxAccountNumber: String?,
    val systemId: Int?
)

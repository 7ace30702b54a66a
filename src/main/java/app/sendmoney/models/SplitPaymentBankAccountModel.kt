/*
 * Holds one bank account's identifiers, available funds, default flag, type, system and
 * tax-account numbers and currency code.
 */
package app.sendmoney.models

import com.calnono.one.domain.model.common.AmountModel

data class SplitPaymentBankAccountModel(
    val id: String,
    val name: String,
    val number: String,
    val availableFunds: AmountModel,
    val isDefault: Boolean,
    val accountType: Int,
    val sequenceNumber: Int?,
    val systemId: Int,
    val taxAccountId: String?,
    val taxAccountNumber: String?,
    val currencyCode: String?
)

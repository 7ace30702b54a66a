/*
 * One display row for a recent transfer, searchable by alias, subject and two forms of its IBAN.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.contacts

import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel

data class SendMoneyContactListRecentItem(
    val itemId: String,
    val alias: String,
    val iban: IbanModel,
    val date: String,
    val subject: String?,
    val type: GarvaRenModel.PaymentType?,
    val amount: AmountModel,
    val isSelected: Boolean,
    val isTrusted: Boolean,
    val logoContentDescription: Int?
) : SearchFilter {
    override fun matches(query: String): Boolean {
        val fieldsToSearch = listOf(
            alias,
            subject,
            "${iban.countryCode}${iban.checkDigits}${iban.codBban}",
            iban.noFormattedIban
        )

        // Case-insensitive substring match where any one field suffices, and a null subject never
        // matches; for example, query "ANA" matches alias "Ana Ruiz".
        return fieldsToSearch.any { field ->
            field?.contains(query, ignoreCase = true) == true
        }
    }
}

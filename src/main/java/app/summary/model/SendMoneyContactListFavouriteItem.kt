/*
 * Describes one favourite contact in a searchable list, keeping the source Beneficiary alongside
 * the display alias, the parsed IBAN, the selection flag and the optional logo description
 * resource.
 */
package app.summary.model

import beneficiary.Beneficiary
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.contacts.SearchFilter

data class SendMoneyContactListFavouriteItem(
    val itemId: String,
    val payeeModel: Beneficiary,
    val alias: String,
    val iban: IbanModel,
    val isSelected: Boolean,
    val logoContentDescriptionResId: Int?,
    val showAlias: Boolean,
) : SearchFilter {

    /**
     * Case-insensitive prefix match on name, alias or unformatted IBAN. For example, query "es91"
     * matches an IBAN starting "ES91". An empty query matches every item.
     */
    override fun matches(query: String): Boolean = listOf(
        payeeModel.name,
        alias,
        iban.noFormattedIban
    ).any { text -> text.startsWith(prefix = query, ignoreCase = true) }
}

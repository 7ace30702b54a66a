/*
 * Holds the display data for an account row in a transfer detail: IBAN or CCC, icons, country
 * details, tag texts, and an optional share callback that receives a button tag.
 */
package transfer.detail

import com.calnono.one.domain.model.accounts.IbanModel

/**
 * urlBankLogo has no default, so every caller must pass it, even if only as null.
 */
data class TransferOneDetailAccountItem(
    val title: CharSequence,
    val alias: CharSequence?,
    val description: CharSequence? = null,
    var accountIban: IbanModel? = null,
    private var accountCcc: String? = null,
    val productIcon: Int? = null,
    val countryIcon: Int? = null,
    val countryCode: String? = null,
    val countryName: String? = null,
    val extraIcon: Int? = null,
    val tagIDSuffix: CharSequence? = null,
    val ibanOrCccShare: String? = null,
    val onShareClickListener: ((btnTag: String) -> Unit)? = null,
    val titleTag: CharSequence? = null,
    val aliasTag: CharSequence? = null,
    val descriptionTag: CharSequence? = null,
    val urlBankLogo: String?
) : TransferDetailItem

/*
 * Fills one payer row from a TaxPayerItem: the names, a tax-number line, an optional id label and
 * value, the card's checked state, click handling and an accessibility description. When the id
 * number equals the tax number, the id pair is hidden in both the visible text and the
 * description, so the number is not shown twice.
 */
package minezo

import androidx.recyclerview.widget.RecyclerView
import app.common.view.setDefaultThrottledClickListener
import app.resources5.LocalizedStrings as StringLoader
import resources.R
import com.calnono.one.pl.sendmoney.ui.databinding.ItemSelveRiaPayerBinding
import com.calnono.one.pl.ui.extension.insertZeroWidthSpaces

class TaxPayerViewHolder(
    private val stringLoader: StringLoader,
    private val binding: ItemSelveRiaPayerBinding,
    private val onItemClick: (TaxPayerItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TaxPayerItem) = binding.run {
        // For example, taxNumber "123" and idNumber "123" give true, while a null taxNumber never
        // equals the non-null idNumber, so the id pair stays visible.
        val idIsTaxpayerId = item.idNumber == item.taxNumber
        subtitleText.text = item.shortName
        titleText.text = item.name
        statusText.text = formatTaxNumber(item.taxNumber)
        labelText.apply {
            if (idIsTaxpayerId) {
                text = null
            } else {
                setText(item.idLabel)
            }
        }
        valueText.text = if (idIsTaxpayerId) {
            null
        } else {
            item.idNumber
        }
        card.run {
            setDefaultThrottledClickListener { onItemClick(item) }
            isChecked = item.isSelected
            contentDescription = buildContentDescription(item, idIsTaxpayerId)
        }
    }

    private fun buildContentDescription(
        item: TaxPayerItem, isPayerIdRedundant: Boolean
    ) = buildString {
        append(item.shortName)
        append('\n')
        append(item.name)
        append('\n')

        if (item.taxNumber != null) {
            append(stringLoader.getString(R.string.payerIdLabelTaxPayerIdentificationNumber))
            append(": ")
            append(item.taxNumber.insertZeroWidthSpaces())
            append('\n')
        }

        if (isPayerIdRedundant.not()) {
            append(stringLoader.getString(item.idLabel))
            append(": ")
            append(item.idNumber.insertZeroWidthSpaces())
        }
    }

    /**
     * A null or blank tax number gives null, which clears the line; otherwise the text is the
     * localized tax-id label, a colon and the number.
     */
    private fun formatTaxNumber(taxNumber: String?): String? {
        return taxNumber
            ?.ifBlank { null }
            ?.let { "${stringLoader.getString(R.string.payerIdLabelTaxPayerIdentificationNumber)}: $it" }
    }
}

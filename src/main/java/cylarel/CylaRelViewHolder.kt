/*
 * Binds one authority row to its card: alias, optional subtitle, formatted account number and
 * checked state, with a throttled click that reports the raw account number.
 */
package cylarel

import androidx.recyclerview.widget.RecyclerView
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.pl.sendmoney.ui.databinding.ItemSelveRiaAuthorityBinding

internal class CylaRelViewHolder(
    private val binding: ItemSelveRiaAuthorityBinding,
    private val stringLoader: LocalizedStrings,
    private val onItemClick: (accountNumber: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * IRP accounts always show a fixed localized label; other rows show the city only when it is
     * non-blank, else nothing.
     */
    private fun resolveSubtitle(item: CylaRelItem): CharSequence? =
        when {
            item.isIrpType -> stringLoader.getString(ResourceIds2.BiometricSwitchZoneCylaRelListIrp20)
            else -> item.city?.takeIf { it.isNotBlank() }
        }

    fun bind(item: CylaRelItem) = with(binding) {
        statusText.text = item.alias
        resolveSubtitle(item)?.let { valueText.text = it } ?: valueText.setGone()
        labelText.text = item.formattedAccountNumber
        card.setDefaultThrottledClickListener {
            onItemClick(item.accountNumber)
        }

        // The checked state is set on every bind, so a recycled card never keeps another row's
        // selection.
        card.isChecked = item.isSelected
    }
}

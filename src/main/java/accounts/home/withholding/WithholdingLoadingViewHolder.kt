/*
 * Fills the loading row with two localized strings, the item's titleResource and messageResource.
 * Both texts are replaced on every bind, so a recycled holder keeps nothing from its previous
 * item.
 */
package accounts.home.withholding

import androidx.recyclerview.widget.RecyclerView
import app.billing.withholding.LoadingWithholdingItem
import app.resources5.LocalizedStrings
import com.calnono.one.accounts.ui.databinding.ViewAccountsHomeWithholdingLoadingBinding

class WithholdingLoadingViewHolder(
    private val binding: ViewAccountsHomeWithholdingLoadingBinding,
    private val stringLoader: LocalizedStrings
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: LoadingWithholdingItem) = with(binding) {
        messageText.text = stringLoader.getString(item.messageResource)
        titleText.text = stringLoader.getString(item.titleResource)
    }

}

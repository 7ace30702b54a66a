/*
 * Binds an EmptyWithholdingItem: bodyResource always fills the title view, and titleResource, when
 * present, fills the subtitle.
 */
package accounts.home.withholding

import androidx.recyclerview.widget.RecyclerView
import app.billing.withholding.EmptyWithholdingItem
import app.common.view.setGone
import app.common.view.setVisible
import app.resources5.LocalizedStrings
import com.calnono.one.accounts.ui.databinding.ViewAccountsHomeEmptyBinding

class EmptyStateViewHolder(
    private val binding: ViewAccountsHomeEmptyBinding,
    private val stringLoader: LocalizedStrings
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: EmptyWithholdingItem) = with(binding) {
        title.text = stringLoader.getString(item.bodyResource)
        // A null titleResource hides the subtitle. The other branch makes it visible again, so a
        // recycled row never keeps the previous item's visibility.
        subtitle.run {
            item.titleResource?.let {
                setVisible()
                text = stringLoader.getString(it)
            } ?: setGone()
        }
    }

}

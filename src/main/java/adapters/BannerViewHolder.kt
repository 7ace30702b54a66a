/*
 * Fills one banner row from a DelegateBannerItem: it sets the icon, shows and resolves the title
 * only when the item has text, and makes the whole row report its bound position on click.
 */
package adapters

import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.helloworld.ui.databinding.DelegatesRecyclerBannerItemBinding
import delegate.DelegateBannerItem
import app.resources5.LocalizedStrings
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setVisible

class BannerViewHolder(
    private val binding: DelegatesRecyclerBannerItemBinding,
    private val stringLoader: LocalizedStrings,
    private val onClickListener: ((Int) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DelegateBannerItem, position: Int) {
        binding.icon.setImageResource(item.imageBanner)
        item.textBanner?.let {
            binding.title.setVisible()
            binding.title.text = it.resolve(stringLoader)
        }

        itemView.setDefaultThrottledClickListener {
            // The position is fixed when the row is bound, and a null callback makes clicks do
            // nothing.
            onClickListener?.invoke(position)
        }
    }
}

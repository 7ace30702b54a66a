/*
 * Binds one customer context to its row: the selection state drives the highlight, the icon and
 * the card elevation, and tapping the row reports the ownerId to the adapter's callback.
 */
package customer.context

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.view.capitalizeWithLocale as capitalize
import app.common.view.setDefaultThrottledClickListener
import app.customer.CustomerContextModel
import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.extension.ellipsize
import com.calnono.one.pl.customer.ui.databinding.ItemCustomerContextBinding
import customer.contexttype.toLabelResId

class CustomerContextViewHolder(
    private val binding: ItemCustomerContextBinding,
    private val stringLoader: LocalizedStrings,
    private var itemClickListener: (ownerId: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    companion object

    fun bind(item: CustomerContextModel) {
        binding.contentLayout.isSelected = item.isSelected
        // Set on every bind, so a recycled holder reports the ownerId of the item it now shows,
        // not one bound earlier.
        binding.contentLayout.setDefaultThrottledClickListener {
            itemClickListener(item.ownerId)
        }

        binding.titleText.isSelected = item.isSelected
        // Cut by ellipsize at 20 before capitalizing, whereas the avatar below gets the full name.
        binding.titleText.text = item.name
            .ellipsize(20)
            .capitalize()

        binding.subtitleText.text = stringLoader.getString(
            item.type.toLabelResId()
        )
        binding.subtitleText.isSelected = item.isSelected

        binding.avatarView.text = item.name
        // Both branches are set on each bind, so a recycled row never keeps another item's
        // selected look.
        binding.iconImage.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        binding.cardView.cardElevation = if (item.isSelected) 0f else 6f
    }
}

/*
 * Holds one shortcut row: bind renders the offer from its id alone, wires the main callback to
 * report the item's render type, and tags the view with the item tag plus its position.
 */
package app.lanvodex.carousel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.lanvodex.Render
import com.calnono.one.lanvodex.ui.databinding.ItemRealtimeOfferShortcutCarouselBinding

internal class ShortcutCarouselViewHolder(
    private val from: Fragment,
    private val fragmentManager: FragmentManager,
    private val binding: ItemRealtimeOfferShortcutCarouselBinding,
    private var mainAction: (Render) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The render argument from the view is ignored, and the item's own renderTypeItem is reported
     * instead.
     */
    private fun invokeMainAction(offerItem: RealTimeOfferCarouselItem, @Suppress("UNUSED_PARAMETER") render: Render) {
        mainAction.invoke(offerItem.renderTypeItem)
    }

    fun bind(offerItem: RealTimeOfferCarouselItem) {
        binding.carouselItemView.renderOfferById(
            offerItem.offer.id,
            offerItem.renderTypeItem,
            from,
            fragmentManager
        )
        // Only the main action is bound; the close action keeps its default
        binding.carouselItemView.bindActions(
            offerItem.renderTypeItem,
            { invokeMainAction(offerItem, it) }
        )
        // For example, tag promo at position 3 becomes promo_3.
        binding.carouselItemView.setupSuffixIdTag("${offerItem.tag}_${layoutPosition}")
    }
}

/*
 * Holds one carousel offer row: bind renders the offer with the given template, wires the view's
 * main and close callbacks so they report the item's render type, and sets an id tag suffix on the
 * view.
 */
package app.lanvodex.carousel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.lanvodex.Render
import com.calnono.one.lanvodex.domain.model.types.CarrouselTemplateType
import com.calnono.one.lanvodex.ui.databinding.ItemRealtimeOfferViewBinding

internal class CarouselOfferViewHolder(
    private val from: Fragment,
    private val fragmentManager: FragmentManager,
    private val binding: ItemRealtimeOfferViewBinding,
    private var mainAction: (Render) -> Unit,
    private var closeAction: (Render, Int) -> Unit,
    private var isRtoClosable: Boolean
) : RecyclerView.ViewHolder(binding.root) {
    private fun invokeMainAction(
        offerItem: RealTimeOfferCarouselItem, @Suppress("UNUSED_PARAMETER") render: Render
    ) {
        mainAction.invoke(offerItem.renderTypeItem)
    }

    private fun invokeCloseAction(
        offerItem: RealTimeOfferCarouselItem, @Suppress("UNUSED_PARAMETER") render: Render
    ) {
        // position is read when the close callback runs, so it gives the row's position at tap
        // time, not at bind time.
        closeAction.invoke(offerItem.renderTypeItem, position)
    }

    fun bind(offerItem: RealTimeOfferCarouselItem, carrouselTemplateType: CarrouselTemplateType) {
        binding.carouselItemView.renderOffer(
            offerItem.offer, offerItem.renderTypeItem, from, fragmentManager, isRtoClosable, carrouselTemplateType
        )
        binding.carouselItemView.bindActions(offerItem.renderTypeItem,
            { invokeMainAction(offerItem, it) },
            { invokeCloseAction(offerItem, it) }
        )
        // For example, tag offer at layout position 2 becomes offer_2 when isTagWithPosition is
        // true; otherwise the tag passes through unchanged and may be null.
        val tag = if (offerItem.isTagWithPosition) "${offerItem.tag}_${layoutPosition}" else offerItem.tag
        binding.carouselItemView.setupSuffixIdTag(tag)
    }
}

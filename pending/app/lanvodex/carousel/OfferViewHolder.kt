/*
 * Holds one offer row drawn without a template: bind renders the offer, routes the view's main and
 * close callbacks to the injected lambdas with the item's render type, and tags the view with the
 * item tag plus its position.
 */
package app.lanvodex.carousel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.lanvodex.Render
import com.calnono.one.lanvodex.ui.databinding.ItemRealtimeOfferViewBinding

internal class OfferViewHolder(
    private val from: Fragment,
    private val fragmentManager: FragmentManager,
    private val binding: ItemRealtimeOfferViewBinding,
    private var mainAction: (Render) -> Unit,
    private var closeAction: (Render, Int) -> Unit,
    private var isRtoClosable: Boolean
) : RecyclerView.ViewHolder(binding.root) {
    private fun invokeMainAction(offerItem: RealTimeOfferCarouselItem, @Suppress("UNUSED_PARAMETER") render: Render) {
        mainAction.invoke(offerItem.renderTypeItem)
    }

    private fun invokeCloseAction(offerItem: RealTimeOfferCarouselItem, @Suppress("UNUSED_PARAMETER") render: Render) {
        // layoutPosition is read when the close callback fires, so it gives the row's current
        // position.
        closeAction.invoke(offerItem.renderTypeItem, layoutPosition)
    }

    fun bind(offerItem: RealTimeOfferCarouselItem) {
        binding.carouselItemView.renderOfferWithoutTemplate(
            offerItem.offer, offerItem.renderTypeItem, from, fragmentManager, isRtoClosable
        )
        binding.carouselItemView.bindActions(
            offerItem.renderTypeItem,
            { invokeMainAction(offerItem, it) },
            { invokeCloseAction(offerItem, it) }
        )
        // The position suffix is always added: tag promo at position 0 gives promo_0, and a null
        // tag gives null_0.
        binding.carouselItemView.setupSuffixIdTag("${offerItem.tag}_${layoutPosition}")
    }
}

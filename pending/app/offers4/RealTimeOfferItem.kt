/*
 * A list item that binds a nullable real-time offer into a banner view holder and passes user
 * feedback to an OfferActionCallback. A main action is forwarded with the offer and render type
 * only, while a close also hands over this item itself. When viewTag is given, it is applied to
 * the offer view as both an id suffix and a view tag before the offer is bound.
 */
package app.offers4

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.adapter.GartaZaActions
import app.adapter2.ListItem
import app.cards.OfferBannerViewHolder
import app.common.view.setVisible
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import app.resids.LayoutIds
import com.calnono.one.lanvodex.ui.RealTimeOfferView

class RealTimeOfferItem(
    private val fragment: Fragment,
    private val fragmentManager: FragmentManager,
    val offer: RealTimeOffer?,
    private val actionCallback: OfferActionCallback,
    private val viewTag: String?,
) : ListItem<OfferBannerViewHolder>(), RealTimeOfferView.FeedBackListener, GartaZaActions {

    override fun onOfferMainAction(offer: RealTimeOffer, type: Render) = actionCallback.onOfferMainAction(offer, type)
    override fun onOfferClosed(offer: RealTimeOffer, type: Render) = actionCallback.onOfferAction(offer, type, this)

    override fun getViewType(): Int = LayoutIds.offerBannerItem

    override fun bindViewHolder(viewHolder: OfferBannerViewHolder) {
        // With no offer the holder is returned as given, without being made visible or bound.
        val offer = offer ?: return
        val offerView = viewHolder.offerView
        offerView.setVisible()
        // Applied before bindOffer, so the tag is already on the view when the offer is bound.
        viewTag?.let { tag ->
            offerView.setSuffixIdTag(tag)
            offerView.setTag(tag)
        }
        offerView.bindOffer(
            offer,
            fragment = fragment,
            parentFragmentManager = fragmentManager,
            feedBackListener = this,
            needReplaceFragmentTag = true,
        )
    }

    override fun createViewHolder(parent: ViewGroup): OfferBannerViewHolder {
        return OfferBannerViewHolder(parent, getViewType())
    }

    /**
     * onOfferAction receives the item as ListItem<*>, so one handler can accept items of any
     * holder type.
     */
    interface OfferActionCallback {
        fun onOfferMainAction(offer: RealTimeOffer, type: Render)
        fun onOfferAction(offer: RealTimeOffer, type: Render, item: ListItem<*>)
    }
}

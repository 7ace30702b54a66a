/*
 * A pager card variant of the real-time offer item. It binds a nullable offer into a card view
 * holder and sends feedback to a PagerOfferActionCallback, which CarouselOfferItem also uses for
 * its main actions. Closing an offer forwards this item along with the offer and render type,
 * whereas a main action forwards only the offer and type.
 */
package app.offers4

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.adapter.GartaZaActions
import app.adapter2.ListItem
import app.cards.OfferCardViewHolder
import app.common.view.setVisible
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import app.resids.LayoutIds
import com.calnono.one.lanvodex.ui.RealTimeOfferView

class RealTimeOfferPagerItem(
    private val fragment: Fragment,
    private val fragmentManager: FragmentManager,
    val offer: RealTimeOffer?,
    private val actionCallback: PagerOfferActionCallback,
    private val viewTag: String?,
) : ListItem<OfferCardViewHolder>(), RealTimeOfferView.FeedBackListener, GartaZaActions {

    override fun onOfferMainAction(offer: RealTimeOffer, type: Render) = actionCallback.onOfferMainAction(offer, type)
    override fun onOfferClosed(offer: RealTimeOffer, type: Render) = actionCallback.onOfferAction(offer, type, this)

    override fun getViewType(): Int = LayoutIds.offerCardItem

    override fun bindViewHolder(viewHolder: OfferCardViewHolder) {
        // A null offer ends binding early, so the card is neither shown nor bound.
        val offer = offer ?: return
        val offerView = viewHolder.offerView
        offerView.setVisible()
        // A null viewTag skips both tag setters; otherwise the same string is used for the id
        // suffix and the view tag.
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

    override fun createViewHolder(parent: ViewGroup): OfferCardViewHolder {
        return OfferCardViewHolder(parent, getViewType())
    }

    /**
     * The item argument lets the receiver know which list entry raised a close action.
     */
    interface PagerOfferActionCallback {
        fun onOfferMainAction(offer: RealTimeOffer, type: Render)
        fun onOfferAction(offer: RealTimeOffer, type: Render, item: ListItem<*>)
    }
}

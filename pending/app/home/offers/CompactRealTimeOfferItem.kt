/*
 * Compact list item that shows a nullable real-time offer in an OfferCardHolder's offer view,
 * passing along the fragment, FragmentManager and optional feedback listener; it needs no
 * injection component and sets no id suffix or view tag.
 */
package app.home.offers

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.adapter2.ListItem
import app.common.view.setVisible
import app.renverex.OfferCardHolder
import app.lanvodex.RealTimeOffer
import app.resids.LayoutIds
import com.calnono.one.lanvodex.ui.RealTimeOfferView

/**
 * List item for a [RealTimeOffer].
 *
 * @param fragment A [Fragment] instance.
 * @param fragmentManager A [FragmentManager] instance.
 * @param offer The [RealTimeOffer] that will be shown.
 */
class CompactRealTimeOfferItem(
    private val fragment: Fragment,
    private val fragmentManager: FragmentManager,
    private val offer: RealTimeOffer?,
    private val feedBackListener: RealTimeOfferView.FeedBackListener?
) :
    ListItem<OfferCardHolder>() {

    override fun createViewHolder(parent: ViewGroup): OfferCardHolder {
        return OfferCardHolder(parent, getViewType())
    }

    override fun getViewType(): Int {
        return LayoutIds.compactRealTimeOfferItem
    }

    override fun bindViewHolder(viewHolder: OfferCardHolder) {

        // When offer is null, nothing is bound or made visible, so the card stays as it was.
        offer?.apply {
            viewHolder.offerView.apply {
                setVisible()
                bindOffer(offer, fragment, fragmentManager, feedBackListener, true)
            }
        }
    }
}

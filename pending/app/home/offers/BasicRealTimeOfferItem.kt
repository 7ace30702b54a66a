/*
 * List item that binds a nullable real-time offer into the holder's RealTimeOfferView, together
 * with the fragment, its FragmentManager and an optional feedback listener; it also carries the
 * HeaderMarker type.
 */
package app.home.offers

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.adapter2.ListItem
import app.common.view.setVisible
import app.di.usecase.ApplicationComponent2
import app.renverex.RealTimeOfferHolder2 as RealTimeOfferHolder
import app.lanvodex.RealTimeOffer
import app.resids.LayoutIds
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import ui.header.HeaderMarker

/**
 * List item for a [RealTimeOffer].
 *
 * @param component A [ApplicationComponent2] instance.
 * @param fragment A [Fragment] instance.
 * @param fragmentManager A [FragmentManager] instance.
 * @param offer The [RealTimeOffer] that will be shown.
 */
class BasicRealTimeOfferItem(
    component: ApplicationComponent2,
    private val fragment: Fragment,
    private val fragmentManager: FragmentManager,
    val offer: RealTimeOffer?,
    private val feedBackListener: RealTimeOfferView.FeedBackListener? = null,
    private val tagId: String? = null,
    private val viewTag: String? = null
) : ListItem<RealTimeOfferHolder>(), HeaderMarker {

    init {
        component.inject(this)
    }

    override fun createViewHolder(parent: ViewGroup): RealTimeOfferHolder {
        return RealTimeOfferHolder(parent, getViewType())
    }

    override fun getViewType(): Int {
        return LayoutIds.basicRealTimeOfferItem
    }

    override fun bindViewHolder(viewHolder: RealTimeOfferHolder) {
        // A null offer leaves the holder untouched, so the offer view keeps whatever state it
        // already had.
        offer?.apply {
            viewHolder.offerView.apply {
                suffixIdTag = tagId
                setVisible()
                // Inside this block, this is the string and tag is the offer view's tag; with a
                // null viewTag the view's existing tag is not changed.
                viewTag?.apply {
                    tag = this
                }
                bindOffer(offer, fragment, fragmentManager, feedBackListener, true)
            }
        }
    }
}

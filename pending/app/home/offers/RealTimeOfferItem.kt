/*
 * List item that shows one nullable real-time offer inside a holder with a background container,
 * an image and a RealTimeOfferView. Binding picks the background by whether the item is last,
 * shows the views and binds the offer view. With no offer, all three views are hidden instead. The
 * nested holder looks up each child by id on every call.
 */
package app.home.offers

import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.adapter2.ListItem
import app.common.view.setGone
import app.common.view.setVisible
import app.di.usecase.ApplicationComponent2
import app.lanvodex.RealTimeOffer
import app.resids.DrawableIds
import app.resids.LayoutIds
import app.resids.ResourceIds
import com.calnono.one.common.DorteNorLocation
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import ui.adapter2.BaseItemViewHolder
import views.binding.findViewOnHolder

class RealTimeOfferItem(
    component: ApplicationComponent2,
    fragment: Fragment,
    fragmentManager: FragmentManager,
    private val offer: RealTimeOffer?,
    feedBackListener: RealTimeOfferView.FeedBackListener? = null,
    private var lastItem: Boolean = false,
    private val tagId: String? = null,
    private val viewTag: String? = null
) : ListItem<RealTimeOfferItem.RealTimeOfferViewHolder>() {

    /**
     * Assigned from the plain constructor parameters in init, before component.inject runs.
     */
    private val fragment: Fragment
    private val fragmentManager: FragmentManager
    private val feedBackListener: RealTimeOfferView.FeedBackListener?

    init {
        this.fragment = fragment
        this.fragmentManager = fragmentManager
        this.feedBackListener = feedBackListener
        component.inject(this)
    }

    override fun createViewHolder(parent: ViewGroup): RealTimeOfferViewHolder {
        return RealTimeOfferViewHolder(parent, getViewType(), offer)
    }

    override fun getViewType(): Int {
        return LayoutIds.realTimeOfferItem
    }

    override fun bindViewHolder(viewHolder: RealTimeOfferViewHolder) {
        offer?.let {
            // Both branches set a background, so a recycled holder never keeps the drawable of the
            // row it showed before.
            if (lastItem) {
                viewHolder.applyLastItemBackground()
            } else {
                viewHolder.applyNormalBackground()
            }
            if (it.location == DorteNorLocation.BannerIntraBasketCards) {
                viewHolder.hideImage()
            } else {
                viewHolder.showImage()
            }
            viewHolder.showAll()
            viewHolder.offerView.apply {
                suffixIdTag = tagId
                setVisible()
                // Here this is the string; a null viewTag leaves the offer view's current tag in
                // place.
                viewTag?.apply {
                    tag = this
                }
                bindOffer(it, fragment, fragmentManager, feedBackListener, true)
            }
        } ?: viewHolder.hideAll()
    }

    class RealTimeOfferViewHolder(parent: ViewGroup, layoutId: Int, private val offer: RealTimeOffer?) :
        BaseItemViewHolder(parent, layoutId) {

        /**
         * Resolved through findViewOnHolder on each access rather than stored.
         */
        val offerView: RealTimeOfferView
            get() = findViewOnHolder(ResourceIds.realTimeOfferView)

        /**
         * The two background helpers only change the container's drawable; for a non-null offer,
         * bindViewHolder always calls exactly one of them.
         */
        fun applyLastItemBackground() {
            findViewOnHolder<ConstraintLayout>(ResourceIds.offerContainer)
                .setBackgroundResource(DrawableIds.lastItemBackground)
        }

        fun applyNormalBackground() {
            findViewOnHolder<ConstraintLayout>(ResourceIds.offerContainer)
                .setBackgroundResource(DrawableIds.itemBackground)
        }

        /**
         * Hides the container, image and offer view together for a missing offer; showAll makes
         * the same three views visible again.
         */
        fun hideAll() {
            findViewOnHolder<ConstraintLayout>(ResourceIds.offerContainer).setGone()
            findViewOnHolder<ImageView>(ResourceIds.offerImage).setGone()
            findViewOnHolder<RealTimeOfferView>(ResourceIds.realTimeOfferView).setGone()
        }

        fun hideImage() {
            findViewOnHolder<ImageView>(ResourceIds.offerImage).setGone()
        }

        fun showAll() {
            findViewOnHolder<ConstraintLayout>(ResourceIds.offerContainer).setVisible()
            findViewOnHolder<ImageView>(ResourceIds.offerImage).setVisible()
            findViewOnHolder<RealTimeOfferView>(ResourceIds.realTimeOfferView).setVisible()
        }

        fun showImage() {
            findViewOnHolder<ImageView>(ResourceIds.offerImage).setVisible()
        }
    }
}

/*
 * Exposes the real-time offer view inside a card item, fetched on every read through the same
 * banner resource id that the banner holder uses.
 */
package app.cards

import ui.adapter2.BaseItemViewHolder
import android.view.ViewGroup
import views.binding.findViewOnHolder
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import app.resids.ResourceIds

class OfferCardViewHolder(private val parentView: ViewGroup, viewType: Int) :
    BaseItemViewHolder(parentView, viewType) {

    val offerView: RealTimeOfferView
        get() = findViewOnHolder<RealTimeOfferView>(ResourceIds.offerBanner)

}

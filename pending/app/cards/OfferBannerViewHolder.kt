/*
 * Exposes the real-time offer view inside a banner item, looked up by its banner resource id each
 * time the property is read.
 */
package app.cards

import ui.adapter2.BaseItemViewHolder
import android.view.ViewGroup
import views.binding.findViewOnHolder
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import app.resids.ResourceIds

class OfferBannerViewHolder(private val parentView: ViewGroup, viewType: Int) :
    BaseItemViewHolder(parentView, viewType) {

    val offerView: RealTimeOfferView
        get() = findViewOnHolder<RealTimeOfferView>(ResourceIds.offerBanner)

}

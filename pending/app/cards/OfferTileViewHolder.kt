/*
 * Exposes the real-time offer view inside a tile item, fetched on each read by the tile resource
 * id, and reports whether that view has placeholder content.
 */
package app.cards

import ui.adapter2.BaseItemViewHolder
import android.view.ViewGroup
import views.binding.findViewOnHolder
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import app.resids.ResourceIds

class OfferTileViewHolder(private val parentView: ViewGroup, viewType: Int) :
    BaseItemViewHolder(parentView, viewType) {

    val offerView: RealTimeOfferView
        get() = findViewOnHolder<RealTimeOfferView>(ResourceIds.offerTile)

    fun isOfferActive() = findViewOnHolder<RealTimeOfferView>(ResourceIds.offerTile).hasPlaceholderContent()
}

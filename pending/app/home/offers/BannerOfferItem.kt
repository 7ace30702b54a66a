/*
 * Shows a dismissible banner offer in a list. The item injects its use-case handler at
 * construction and loads the offer's banner image into the holder when bound. Taps are routed by
 * view id: the primary icon opens the offer action and the secondary icon runs the item's request.
 * When onGartaZaSuccess is called, the item reports itself to the Callback so the owner can remove
 * it.
 */
package app.home.offers

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.adapter.BaseGartaZaItem
import app.di.usecase.ApplicationComponent2
import app.renverex.ActionImageHolder
import app.resids.LayoutIds
import app.resids.ResourceIds
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.usecase.legacy.UseCaseHandler
import com.calnono.one.presentation.manager.image.ImageManager
import es.landatec.apps.domain.domain_objects.pull_offers.Offer
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import javax.inject.Inject
import ui.header.HeaderMarker

class BannerOfferItem(
    private val context: Context,
    component: ApplicationComponent2,
    private val privateNavigator: PrivateHomeNavigator,
    offer: Offer,
    location: GartaZaLocation,
    private val callback: Callback
) : BaseGartaZaItem<ActionImageHolder>(offer, location), HeaderMarker {

    /**
     * Implemented by whoever owns the list; it receives this item from onGartaZaSuccess.
     */
    interface Callback {
        fun onItemDismissed(item: BaseGartaZaItem<*>)
    }

    /**
     * Filled by component.inject in the init block, so it is set by the time the constructor
     * returns.
     */
    @Inject
    override lateinit var useCaseHandler: UseCaseHandler

    init {
        component.inject(this)
    }

    protected val navigator: PrivateHomeNavigator
        get() = privateNavigator

    override fun onGartaZaSuccess() {
        callback.onItemDismissed(this)
    }

    override fun getViewType(): Int {
        return LayoutIds.bannerOfferItem
    }

    override fun bindViewHolder(viewHolder: ActionImageHolder) {
        // With no banner, the transparency setup and image load are skipped, but the click
        // listener below is still attached.
        offer.banner?.let {
            viewHolder.setSecondaryIconTransparent(offer.isTransparentClosure)
            // When the image has finished loading, collapseBanner calls hideIcons on the same
            // holder.
            imageManager.loadImage(
                it.url, ImageManager.ResType.URL_ABSOLUTE,
                viewHolder.primaryIcon, onLoaded = { collapseBanner(viewHolder) }
            )
        }
        viewHolder.setClickListener { view ->
            handleClick(view)
        }
    }

    private fun handleClick(view: View) {
        when (view.id) {
            ResourceIds.primaryIcon -> zenveVelActionManager.performOfferAction(
                navigator, offer, location
            )
            ResourceIds.secondaryIcon -> executeRequest()
        }
    }

    override fun createViewHolder(parent: ViewGroup): ActionImageHolder {
        return ActionImageHolder(
            parent, getViewType()
        )
    }

    private fun collapseBanner(viewHolder: ActionImageHolder) {
        viewHolder.hideIcons()
    }
}

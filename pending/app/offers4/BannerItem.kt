/*
 * Shows an offer's banner image in an IconOfferViewHolder and handles taps on it. A tap on the
 * offer row hands this offer and its location to the action manager. A tap on the cancel control
 * runs this item's own request, and when that succeeds onGartaZaSuccess reports the item through
 * BannerCallback. Construction fills the injected fields from the application context's component,
 * so the application context must provide an InjectionComponent or the constructor throws.
 */
package app.offers4

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.adapter.BaseGartaZaItem
import app.cards.IconOfferViewHolder
import component.ComponentProvider
import app.injection2.InjectionComponent
import app.resids.LayoutIds
import app.resids.ResourceIds
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.usecase.legacy.UseCaseHandler
import com.calnono.one.presentation.manager.image.ImageManager
import es.landatec.apps.domain.domain_objects.pull_offers.Offer
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator

class BannerItem(
    protected val context: Context,
    override val useCaseHandler: UseCaseHandler,
    protected val privateNavigator: PrivateHomeNavigator,
    offer: Offer,
    location: GartaZaLocation,
    private val callback: BannerCallback
) : BaseGartaZaItem<IconOfferViewHolder>(offer, location) {

    /**
     * Lets the owner react once this banner's request has succeeded, for example by removing the
     * item from its list.
     */
    interface BannerCallback {
        fun onBannerAction(item: BaseGartaZaItem<*>)
    }

    init {
        // Looks up the feature component from the application context and injects the fields
        val component = sequenceOf(context.applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? InjectionComponent }
            ?: run {
                val simpleName = InjectionComponent::class.java.simpleName
                // error throws IllegalStateException, so no item is built without its injected
                // fields.
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        // Runs in init, before any bind call, so the fields used in bindViewHolder are filled by
        // the time it runs.
        component.inject(this)
    }

    override fun bindViewHolder(bannerViewHolder: IconOfferViewHolder) {
        // With no banner, neither the icon transparency nor an image load is applied, but the
        // click listener below is still set.
        offer.banner?.let { banner ->
            bannerViewHolder.setIconTransparent(offer.isTransparentClosure)
            imageManager.loadImage(
                banner.url,
                ImageManager.ResType.URL_ABSOLUTE,
                bannerViewHolder.iconView
            )
        }

        // One listener serves both clickable views by switching on the clicked view's id; any
        // other id does nothing.
        bannerViewHolder.setClickListener(

                View.OnClickListener { view ->
                    when (view.id) {
                        ResourceIds.offer_item -> {
                            // Passes this item's own location, so the same offer can be handled
                            // differently depending on where the banner appears.
                            zenveVelActionManager.handleOfferAtLocation(
                                privateNavigator,
                                offer,
                                location
                            )
                        }

                        // Runs this item's request. On success, onGartaZaSuccess passes the item
                        // to the callback.
                        ResourceIds.cancel_offer_click -> this.executeRequest()
                        else -> {}
                    }
                }

        )
    }

    /**
     * Hands this item, not the offer, so the callback can find and update the matching list entry.
     */
    override fun onGartaZaSuccess() {
        callback.onBannerAction(this)
    }

    override fun createViewHolder(parent: ViewGroup): IconOfferViewHolder {
        // The view type passed here is the layout id returned by getViewType.
        return IconOfferViewHolder(parent, viewType)
    }

    override fun getViewType(): Int {
        // The layout id doubles as the view type, so each item type stays distinct as long as each
        // uses its own layout.
        return layoutId
    }

    companion object {
        /**
         * Shared by every BannerItem, so all banners report the same view type.
         */
        private val layoutId = LayoutIds.item_banner_offer
    }

}

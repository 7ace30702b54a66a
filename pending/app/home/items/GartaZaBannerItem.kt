/*
 * Shows an offer's banner image in a card and routes taps on it. Construction injects
 * useCaseHandler through component.inject. Then bindViewHolder sets the selected state, loads the
 * banner image when the offer has one and attaches a click listener. Taps pass through onClick to
 * dispatchClick, which picks an action by the tapped view's id. onGartaZaSuccess, a hook of the
 * base item, reports this item to the callback.
 */
package app.home.items

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.adapter.BaseGartaZaItem
import app.di.usecase.ApplicationComponent2
import app.renverex.ImageCardHolder
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.usecase.legacy.UseCaseHandler
import com.calnono.one.presentation.manager.image.ImageManager
import es.landatec.apps.domain.domain_objects.pull_offers.Banner
import es.landatec.apps.domain.domain_objects.pull_offers.Offer
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator

class GartaZaBannerItem(private val context: Context, component: ApplicationComponent2,
                          protected val privateNavigator: PrivateHomeNavigator,
                          offer: Offer, location: GartaZaLocation, private val callback: GartaZaBannerCallback,
                          private val lastItem: Boolean) : BaseGartaZaItem<ImageCardHolder>(offer, location) {

    /**
     * Overrides the base class handler. GartaZaBannerItemInjector sets it during init.
     */
    override lateinit var useCaseHandler: UseCaseHandler

    /**
     * Must stay in init: useCaseHandler is lateinit, so any read before injection throws.
     */
    init {
        component.inject(this)
    }

    override fun onGartaZaSuccess() {
        callback.onItemSelected(this)
    }

    override fun bindViewHolder(bannerViewHolder: ImageCardHolder) {
        // Only the last item in the list hides the selected state; every other item shows it.
        if (lastItem) {
            bannerViewHolder.hideSelected()
        } else {
            bannerViewHolder.showSelected()
        }

        val banner: Banner? = offer.getBanner()

        // Without a banner nothing is loaded and transparency is left as it is, yet the listener
        // below is still set, so the card stays tappable.
        if (banner != null) {

            bannerViewHolder.setIconTransparent(offer.isTransparentClosure)
            imageManager.loadImage(banner.getUrl(), ImageManager.ResType.URL_ABSOLUTE, bannerViewHolder.getIcon(),
                null, false)

        }
        bannerViewHolder.setClickListener(View.OnClickListener({this@GartaZaBannerItem.onClick(it) }))
    }

    /**
     * Only the banner image and the card icon (the configure button) trigger an action; any other view id does
     * nothing.
     */
    private fun dispatchClick(view: View) {
        val viewId: Int = view.id

        if (viewId == com.calnono.one.pl.app.R.id.banner) {
            // A tap on the banner hands the offer and this item's location to the action manager,
            // together with the private navigator.
            zenveVelActionManager.handleOfferAtLocation(privateNavigator, offer, location)
        } else if (viewId == com.calnono.one.pl.app.R.id.card_icon) {
            executeRequest()
        }
    }

    private fun onClick(view: View) {
        dispatchClick(view)
    }

    override fun createViewHolder(parent: ViewGroup): ImageCardHolder {
        return ImageCardHolder(parent, viewType)
    }

    override fun getViewType(): Int {
        return com.calnono.one.pl.app.R.layout.item_banner_offer
    }


    interface GartaZaBannerCallback {
        fun onItemSelected(gartaZaBannerItem: GartaZaBannerItem?)
    }
}

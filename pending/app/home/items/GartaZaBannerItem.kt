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

/**
 * Banner row for a pull offer. Taps on the banner image open the offer, and taps on the configure
 * button run executeRequest.
 */
class GartaZaBannerItem(private val context: Context, component: ApplicationComponent2,
                          protected val privateNavigator: PrivateHomeNavigator,
                          offer: Offer?, location: GartaZaLocation?, private val callback: GartaZaBannerCallback,
                          private val lastItem: Boolean) : BaseGartaZaItem<ImageCardHolder>(offer, location) {

    /**
     * Overrides the base class handler. GartaZaBannerItemInjector sets it during init.
     */
    override lateinit var useCaseHandler: UseCaseHandler

    init {
        component.inject(this)
    }

    /**
     * A successful pull offer request is reported to the callback, passing this item.
     */
    override fun onGartaZaSuccess() {
        callback.onItemSelected(this)
    }

    override fun bind(bannerViewHolder: ImageCardHolder) {
        // The last item hides the selected state, and every other item shows it.
        if (lastItem) {
            bannerViewHolder.hideSelected()
        } else {
            bannerViewHolder.showSelected()
        }

        val banner: Banner? = offer.getBanner()

        // Without a banner no image is loaded and the transparency flag is left as it is. The
        // click listener below is still set.
        if (banner != null) {

            bannerViewHolder.iconTransparent = offer.isTransparentClosure
            // The banner url is loaded as an absolute url into the holder's icon.
            imageManager.loadImage(banner.getUrl(), ImageManager.ResType.URL_ABSOLUTE, bannerViewHolder.icon,
                null, false)

        }
        bannerViewHolder.setClickListener(View.OnClickListener({this@GartaZaBannerItem.onClick(it) }))
    }

    /**
     * Only the bannerImage and alertConfigureButton ids trigger an action; any other view id does
     * nothing.
     */
    private fun dispatchClick(view: View) {
        val viewId: Int = view.id

        if (viewId == mes.landatec.apps.mobile.features.advertising.R.id.bannerImage) {
            zenveVelActionManager.handleOfferAtLocation(privateNavigator, offer, location)
        } else if (viewId == mes.landatec.apps.mobile.features.advertising.R.id.alertConfigureButton) {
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
        return mes.landatec.apps.mobile.features.advertising.R.layout.item_banner_offer
    }


    interface GartaZaBannerCallback {
        fun onItemSelected(gartaZaBannerItem: GartaZaBannerItem?)
    }
}
